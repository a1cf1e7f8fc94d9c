package org.pelvevia.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns objects into bytes by Java serialization, and bytes into characters that stay legal XML
 * character data (two hex digits a byte), and back.
 */
public final class Convert {

    private Convert() {
    }

    public static byte[] toByteArray(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        // Closing flushes the stream's buffer; without it the returned bytes could be incomplete.
        out.close();
        return bytes.toByteArray();
    }

    public static Object toObject(byte[] bytes) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        return in.readObject();
    }

    public static char[] toCharArray(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign bits that >> copies in, e.g. byte -1 (0xFF) gives "ff";
            // digits are lower case.
            chars[2 * i] = Character.forDigit((bytes[i] >> 4) & 0xF, 16);
            chars[2 * i + 1] = Character.forDigit(bytes[i] & 0xF, 16);
        }
        return chars;
    }

    /**
     * The reverse of toCharArray; a character that is not a hex digit throws
     * NumberFormatException.
     */
    public static byte[] fromCharArray(char[] chars) {
        // An odd length drops the last character, e.g. five characters give two bytes.
        byte[] bytes = new byte[chars.length / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Upper or lower case both parse; the cast keeps the low 8 bits, so "ff" gives -1.
            bytes[i] = (byte)Integer.parseInt(new String(chars, 2 * i, 2), 16);
        }
        return bytes;
    }
}
