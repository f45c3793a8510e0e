/*
 * Runs CommModule.compressVideo end to end on Robolectric's shadow media stack, with codecs,
 * extractor tracks and metadata registered for SRC. VideoCompress.compressVideoLow is mocked
 * statically only to wrap CommModule's own listener in a Mockito spy and then run the real method.
 * The tests then check the listener callbacks, the path reported to JS, the exact bytes the muxer
 * wrote, and the poster image.
 */
package com.app.ffcs.pkg.communication;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.app.ffcs.pictures.DeviceUtils;
import com.app.ffcs.pictures.ExtractFrameWorkThread;
import com.app.ffcs.utils.FileUtils;
import com.app.ffcs.videocompressor.VideoCompress;
import com.app.ffcs.videocompressor.VideoCompress.CompressListener;
import com.facebook.react.bridge.JavaOnlyMap;
import com.welravia.mediaConvergence.RnHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodec.CodecConfig;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.*;

@RunWith(RobolectricTestRunner.class)
public class CompressVideoTest {
    private static final String SRC = "/sdcard/DCIM/src.mp4";
    private Activity activity;
    private CompressListener listener;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 解码：每个 1 字节的样本解成一幅 16x8 的 I420 画面（全为该字节）；编码：输出 [输入长度, 首字节]
        ShadowMediaCodec.addDecoder("video/avc", new CodecConfig(1, 192, (in, out) -> {
            if (in.hasRemaining()) {
                byte b = in.get();
                while (out.hasRemaining()) out.put(b);
            }
        }));
        // The encoder takes 48-byte frames, an 8x4 I420 picture (32 + 16), and emits two bytes,
        // the input length and its first byte; a frame filled with 7 therefore encodes to 48, 7.
        ShadowMediaCodec.addEncoder("video/avc", new CodecConfig(48, 2, (in, out) -> {
            if (in.hasRemaining()) out.put((byte) in.remaining()).put(in.get());
        }));
        // A 2000 ms duration and a 64x32 bitmap at time 0 give the poster extraction something to
        // read.
        ShadowMediaMetadataRetriever.addMetadata(SRC, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(SRC, 0, Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
    }

    /** compressVideo as JS calls it, with CommModule's own listener watched. */
    private void compress() {
        try (RnHost rn = new RnHost(activity);
             MockedStatic<VideoCompress> vc = mockStatic(VideoCompress.class)) {
            vc.when(() -> VideoCompress.compressVideoLow(any(), any(), any())).thenAnswer(i -> {
                // The spy's own call reaches this answer again; when the listener is already a
                // mock, the real method runs, which ends the recursion.
                if (mockingDetails(i.getArgument(2)).isMock()) return i.callRealMethod();
                // The spied listener is kept in the field so tests can verify onSuccess,
                // onProgress and onFail.
                listener = spy((CompressListener) i.getArgument(2));
                VideoCompress.compressVideoLow(i.getArgument(0), i.getArgument(1), listener);
                return null;
            });
            // Only the first argument of JS's callback is collected into answers.
            rn.module.compressVideo(JavaOnlyMap.of("videoPath", SRC, "destName", "clip"), args -> answers.add(args[0]));
        }
    }

    /** A 16x8 I420 video track of two 1-byte samples, 7 and 9. */
    private static void addVideoTrack() {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 16, 8);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, CodecCapabilities.COLOR_FormatYUV420Planar);
        // Duration in microseconds: two seconds, matching the retriever metadata.
        format.setLong(MediaFormat.KEY_DURATION, 2000000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(SRC), format, new byte[]{7, 9});
    }

    @Test
    public void compressesVideoTrackAndSavesPoster() throws Exception {
        addVideoTrack();
        compress();
        verify(listener, timeout(5000)).onSuccess();
        verify(listener, atLeastOnce()).onProgress(anyFloat());
        File dest = new File(FileUtils.getTempDirectoryPath(activity), "clip.mp4");
        // JS receives the absolute path of destName plus .mp4 in the temp directory.
        assertEquals(dest.getAbsolutePath(), answers.get(0));
        // 两幅画面各缩成 8x4（48 字节）后编码
        assertArrayEquals(new byte[]{48, 7, 48, 9}, Files.readAllBytes(dest.toPath()));

        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Poster extraction runs on ExtractFrameWorkThread; joining every such live thread
            // waits until the poster is written.
            if (t instanceof ExtractFrameWorkThread) t.join();
        }
        Bitmap poster = BitmapFactory.decodeFile(FileUtils.getExtFile(activity, "poster/clip").getPath());
        // The poster is expected at half the screen width and 55 dp tall, whatever the 64x32
        // source frame size.
        assertEquals(DeviceUtils.getScreenWidth(activity) / 2, poster.getWidth());
        assertEquals(DeviceUtils.dip2px(activity, 55), poster.getHeight());
    }

    @Test
    public void audioSamplesAreCopiedUnchangedBesideTheVideo() throws Exception {
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(SRC), audio, new byte[]{1, 2, 3});
        addVideoTrack();
        compress();
        verify(listener, timeout(5000)).onSuccess();
        // the muxer writes to a track only after it was added: the encoded video, then the audio as it was
        File dest = new File(FileUtils.getTempDirectoryPath(activity), "clip.mp4");
        assertArrayEquals(new byte[]{48, 7, 48, 9, 1, 2, 3}, Files.readAllBytes(dest.toPath()));
    }

    @Test
    public void sourceWithoutVideoTrackFails() {
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(SRC), audio, new byte[]{1});
        compress();
        verify(listener, timeout(5000)).onFail();
        verify(listener, never()).onSuccess();
        // A failed compression never calls back to JS.
        assertTrue(answers.isEmpty());
    }
}
