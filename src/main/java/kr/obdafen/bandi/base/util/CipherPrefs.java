/*
 * Reads and writes SharedPreferences values through an AES layer that
 * DefaultInvokeValue.encryptPreferences switches on. When it is on, each preference name is
 * encrypted with a fixed seed and each value is encrypted with the plain name as its seed, and
 * every type is stored as a string. When it is off, the plain typed Editor and getter calls are
 * used. Encryption with a given seed always gives the same output, which lets a getter recompute
 * the stored name from the plain one.
 */
package kr.obdafen.bandi.base.util;

import common.DefaultInvokeValue;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CipherPrefs {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final byte[] defaultKey = "PLACEHOLDER_KEY_".getBytes(UTF8);

    private static final byte[] fallbackSeed = "PLACEHOLDER_SEED".getBytes(UTF8);

    /**
     * Stretches a seed string into 24 key bytes by cycling over its UTF-8 bytes and adding the
     * position plus one; an empty or null key uses fallbackSeed, and a seed longer than 24 bytes
     * is cut short. With seed bytes 0x61 0x62: result[0]=0x61+1=0x62, result[1]=0x62+2=0x64,
     * result[2]=0x61+3=0x64.
     */
    private static byte[] deriveKey(String key) {
        byte[] seed;
        if(TextUtils.isEmpty(key)) {
            seed = fallbackSeed;
        }
        else {
            seed = key.getBytes(UTF8);
        }
        byte[] result = new byte[24];
        for(int i = 0, s = 0, sl = seed.length; i < result.length; i++) {
            result[i] = (byte)(seed[s++] + i + 1);
            if(s >= sl) {
                s = 0;
            }
        }
        return result;
    }

    /**
     * Writes each byte as two letters, high nibble first, where each letter is a running base plus
     * the nibble. The base steps from 'a' to 'j', one letter per output char, then restarts at
     * 'a'. Byte 0x12 at the start gives 'a'+1='b', then 'b'+2='d', so bd.
     */
    private static String bytesToHex(final byte[] bytes) {
        int a = 'a';
        StringBuilder l = new StringBuilder(2 * bytes.length);
        for(byte b : bytes) {
            l.append((char)((a++) + ((b & 0xF0) >> 4)));
            if(a == 'k') {
                a = 'a';
            }
            l.append((char)((a++) + (b & 0x0F)));
            if(a == 'k') {
                a = 'a';
            }
        }
        return l.toString();
    }

    /**
     * Reverses bytesToHex by subtracting the same rolling base from each letter and joining pairs
     * into bytes, so bd gives (1<<4)+2=0x12. The input must come from bytesToHex as a whole string
     * so the bases line up, and a trailing odd letter is dropped.
     */
    private static byte[] hexToBytes(String s) {
        byte[] l = new byte[s.length()/2];
        int a = 'a';
        int f = 0;
        int n = 0;
        boolean b = false;
        for(char c : s.toCharArray()) {
            if(b) {
                f += c - (a++);
                l[n++] = (byte)f;
                f = 0;
                b = false;
            }
            else {
                f = (c - (a++)) << 4;
                b = true;
            }
            if(a == 'k') {
                a = 'a';
            }
        }
        return l;
    }

    private static String encryptAes(String Data, String key, String type) throws InvalidAlgorithmParameterException,
        InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The same 24 derived bytes serve as both the key and the IV, and the type string names
        // both the transformation and the key algorithm.
        Cipher c = Cipher.getInstance(type);
        byte[] k = deriveKey(key);
        SecretKeySpec s = new SecretKeySpec(k, type);
        c.init(Cipher.ENCRYPT_MODE,s, new IvParameterSpec(k));
        byte[] encVal = c.doFinal(Data.getBytes(UTF8));
        return bytesToHex(encVal);
    }

    private static String decryptAes(String Data, String key, String type) throws InvalidAlgorithmParameterException,
        InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance(type);
        byte[] k = deriveKey(key);
        SecretKeySpec s = new SecretKeySpec(k, type);
        c.init(Cipher.DECRYPT_MODE,s, new IvParameterSpec(k));
        // Data must be in bytesToHex's letter encoding, not ordinary hex.
        byte[] decval = c.doFinal(hexToBytes(Data));
        return new String(decval, UTF8);
    }

    /**
     * Any failure, including input that was never encrypted, returns the input unchanged, so plain
     * values pass through.
     */
    public static String decrypt(String encrypted, String seed) {
        String decrypted;
        try {
            decrypted = decryptAes(encrypted, seed, "AES");
        }
        catch(Exception caught) {
            decrypted = encrypted;
        }
        return decrypted;
    }

    /**
     * On any failure the plain text comes back as-is, so the result alone does not show whether
     * encryption happened.
     */
    public static String encrypt(String decrypted, String seed) {
        String encrypted;
        try {
            encrypted = encryptAes(decrypted, seed, "AES");
        }
        catch(Exception caught) {
            encrypted = decrypted;
        }
        return encrypted;
    }

    public static SharedPreferences.Editor edit(SharedPreferences prefs) {
        return prefs.edit();
    }

    /**
     * Stores the boolean as encrypted text under an encrypted name; if encryption throws, the
     * exception is swallowed and nothing is put. The Editor is returned for chaining, and the
     * caller still has to commit or apply it.
     */
    public static SharedPreferences.Editor putEncryptedBoolean(SharedPreferences.Editor e, String k, boolean v) {
        if(DefaultInvokeValue.encryptPreferences) {
            try {
                final String key = encryptAes(k, "PLACEHOLDER_SEED", "AES");
                final String val = encryptAes(Boolean.toString(v), k, "AES");
                e.putString(key, val);
            }
            catch(Exception caught) {

            }
        }
        else {
            e.putBoolean(k, v);
        }
        return e;
    }

    public static SharedPreferences.Editor putEncryptedString(SharedPreferences.Editor e, String k, String v) {
        // Null becomes an empty string, so both branches write a non-null value.
        if(v == null) {
            v = "";
        }
        if(DefaultInvokeValue.encryptPreferences) {
            try {
                final String key = encryptAes(k, "PLACEHOLDER_SEED", "AES");
                final String val = encryptAes(v, k, "AES");
                e.putString(key, val);
            }
            catch(Exception caught) {

            }
        }
        else {
            e.putString(k, v);
        }
        return e;
    }

    public static SharedPreferences.Editor putEncryptedInt(SharedPreferences.Editor e, String k, int v) {
        if(DefaultInvokeValue.encryptPreferences) {
            try {
                final String key = encryptAes(k, "PLACEHOLDER_SEED", "AES");
                // The int is stored as its decimal text and parsed back by getEncryptedInt.
                final String val = encryptAes(Integer.toString(v), k, "AES");
                e.putString(key, val);
            }
            catch(Exception caught) {
            }
        }
        else {
            e.putInt(k, v);
        }
        return e;
    }

    public static SharedPreferences.Editor putEncryptedLong(SharedPreferences.Editor e, String k, long v) {
        if(DefaultInvokeValue.encryptPreferences) {
            try {
                final String key = encryptAes(k, "PLACEHOLDER_SEED", "AES");
                final String val = encryptAes(Long.toString(v), k, "AES");
                e.putString(key, val);
            }
            catch(Exception caught) {
            }
        }
        else {
            e.putLong(k, v);
        }
        return e;
    }

    /**
     * A missing entry gives a null raw string, which makes decryption throw, so d is returned. Any
     * decrypted text other than true, ignoring case, reads as false.
     */
    public static boolean getEncryptedBoolean(SharedPreferences p, String k, boolean d) {
        if(DefaultInvokeValue.encryptPreferences) {
            try {
                final String key = encryptAes(k, "PLACEHOLDER_SEED", "AES");
                final String raw = p.getString(key, null);
                return Boolean.valueOf(decryptAes(raw, k, "AES")).booleanValue();
            }
            catch(Exception caught) {
                return d;
            }
        }
        else {
            return p.getBoolean(k, d);
        }
    }

    public static String getEncryptedString(SharedPreferences p, String k, String d) {
        if(DefaultInvokeValue.encryptPreferences) {
            try {
                final String key = encryptAes(k, "PLACEHOLDER_SEED", "AES");
                // A missing entry is read as an empty string rather than null before decryption;
                // in the plain branch a null result is mapped to an empty string.
                final String raw = p.getString(key, "");
                return decryptAes(raw, k, "AES");
            }
            catch(Exception caught) {
                return d;
            }
        }
        else {
            String raw = p.getString(k, d);
            return (raw == null)?"":raw;
        }
    }

    public static int getEncryptedInt(SharedPreferences p, String k, int d) {
        if(DefaultInvokeValue.encryptPreferences) {
            try {
                final String key = encryptAes(k, "PLACEHOLDER_SEED", "AES");
                final String raw = p.getString(key, null);
                // Text that does not parse as an int throws NumberFormatException, which is caught
                // and turned into d.
                return Integer.valueOf(decryptAes(raw, k, "AES")).intValue();
            }
            catch(Exception caught) {
                return d;
            }
        }
        else {
            return p.getInt(k, d);
        }
    }

    public static Long getEncryptedLong(SharedPreferences p, String k, Long d) {
        if(DefaultInvokeValue.encryptPreferences) {
            try {
                final String key = encryptAes(k, "PLACEHOLDER_SEED", "AES");
                final String raw = p.getString(key, null);
                return Long.valueOf(decryptAes(raw, k, "AES"));
            }
            catch(Exception caught) {
                return d;
            }
        }
        else {
            // d is unboxed for getLong, so it must be non-null when encryption is off.
            return p.getLong(k, d);
        }
    }

    /**
     * Opens a preferences file whose name is the plain key encrypted with the fixed seed, so the
     * same key always maps to the same file. If encryption throws, the plain key is used after the
     * stack trace is printed.
     */
    public static SharedPreferences getEncryptedPrefs(Context context, String key, int mode) {
        String prefs;
        if(DefaultInvokeValue.encryptPreferences) {
            try {
                prefs = encryptAes(key, "PLACEHOLDER_SEED", "AES");
            }
            catch(Exception caught) {
                caught.printStackTrace();
                prefs = key;
            }
        }
        else {
            prefs = key;
        }
        return context.getSharedPreferences(prefs, mode);
    }
}
