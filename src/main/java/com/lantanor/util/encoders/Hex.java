/*
 * Static hex string/byte conversion delegating to one shared HexEncoder instance.
 */
package com.lantanor.util.encoders;

public class Hex {

	private static HexEncoder encoder = new HexEncoder();
	
	public static byte[] decode(String s){
		
		// Rounds up for odd lengths, e.g. five chars give three bytes.
		byte[] out = new byte[(int)Math.ceil(s.length()/2.0)];
		
		encoder.decode(s, out);
		
		return out;
		
	}
	
	public static String encode(byte[] data){

		StringBuffer out = new StringBuffer();
		
		encoder.encode(data, 0, data.length, out);
		
		return out.toString();
		
	}
	
}
