package com.app.ffcs.utils;

public class SM4Utils {
    public String secretKey = "";
    public boolean hexString = false;
    public String EncryptData_ECB(String plainText) { return null; }
    public String DecryptData_ECB(String cipherText) { return null; }
}
