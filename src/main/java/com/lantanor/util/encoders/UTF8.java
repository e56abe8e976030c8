package com.lantanor.util.encoders;

public class UTF8 {
	public static byte[] encode(String text) {
          
        int length = 0;
        int nSize = text.length();
        // Each char takes at most three bytes, and a surrogate pair four, so this buffer cannot
        // overflow; it is trimmed to the used length below.
        byte[] src = new byte[nSize * 3];
        for(int n = 0; n < nSize; n++)
        {
            char c = text.charAt(n);
            if(c < 128)
            {
                src[length++] = (byte)c;
            } else
            if(c > 127 && c < 2048)
            {
                // Two-byte form, e.g. 0xE9 gives 0xC3 0xA9.
                src[length++] = (byte)(c >> 6 | 0xc0);
                src[length++] = (byte)(c & 0x3f | 0x80);
            } else
            if(Character.isHighSurrogate(c) && n + 1 < nSize && Character.isLowSurrogate(text.charAt(n + 1)))
            {
                // Four-byte form of a surrogate pair, e.g. U+1F600 gives 0xF0 0x9F 0x98 0x80.
                int cp = Character.toCodePoint(c, text.charAt(++n));
                src[length++] = (byte)(cp >> 18 | 0xf0);
                src[length++] = (byte)((cp >> 12 & 0x3f) | 0x80);
                src[length++] = (byte)((cp >> 6 & 0x3f) | 0x80);
                src[length++] = (byte)((cp & 0x3f) | 0x80);
            } else
            {
                src[length++] = (byte)(c >> 12 | 0xe0);
                src[length++] = (byte)((c >> 6 & 0x3f) | 0x80);
                src[length++] = (byte)((c & 0x3f) | 0x80);
            }
        }

        byte[] dest = new byte[length];
        System.arraycopy(src, 0, dest, 0, length);
        return dest;
    }
    public static String decode(byte[] utfbytes) {
        StringBuilder string = new StringBuilder();
        char c, c2, c3;
        int i = 0;
        while(i < (utfbytes.length))
        {
            // mask to the unsigned byte value so lead bytes compare correctly
            c = (char)(utfbytes[i] & 0xff);
            if(c < 128)
            {
                string.append(c);
                i++;
            } else
            if(c > 191 && c < 224)
            {
                c2 = (char)utfbytes[i + 1];
                // The 0x3f mask drops the sign extension from the cast, e.g. 0xC3 0xA9 gives 0xE9.
                string.append((char)(((c & 0x1f) << 6) | (c2 & 0x3f)));
                i += 2;
            } else
            if(c > 239)
            {
                // Four-byte form, decoded to a surrogate pair.
                string.appendCodePoint(((c & 7) << 18) | ((utfbytes[i + 1] & 0x3f) << 12)
                        | ((utfbytes[i + 2] & 0x3f) << 6) | (utfbytes[i + 3] & 0x3f));
                i += 4;
            } else
            {
                c2 = (char)utfbytes[i + 1];
                c3 = (char)utfbytes[i + 2];
                string.append((char)(((c & 15) << 12) | ((c2 & 0x3f) << 6) | (c3 & 0x3f)));
                i += 3;
            }
        }

        return string.toString();
    }
}
