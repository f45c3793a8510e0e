package com.velvinia.player;

public class FilmPlayerManager {
    public static FilmPlayerManager instance() { return new FilmPlayerManager(); }
    public void pause() {}
}
