/*
 * Maps strings to bytes and back one char per byte, replacing anything outside 0–127 with a
 * question mark.
 */
package com.lantanor.util.encoders;

public class ASCII {
	public static byte[] encode(String text) {
        
        int nSize = text.length();
        
        byte[] dest = new byte[nSize];
        int n;
        for(n = 0; n < nSize; n++)
        {
            char c = text.charAt(n);
            if(c < 128)
            {
                dest[n] = (byte)c;
            } else
            {
                // Each non-ASCII char, including each surrogate half, becomes byte 63, so output
                // length equals text length.
                dest[n] = 63;
            }
        }

        return dest;
    }
	public static String decode(byte bytes[]) {
        StringBuilder builder = new StringBuilder();
        char c;
        for(int i = 0; i < bytes.length;)
        {
            // A negative byte sign-extends to a char above 127, so it becomes '?'.
            c = (char)bytes[i];
            if(c < 128)
            {
                builder.append(c);
                i++;
                continue;
            }
            builder.append('?');
            i++;
        }

        return builder.toString();
    }
}
