/*
 * Mutable record of six public int fields with no methods, all starting at zero.
 */
package com.obrivik.crocsworldrun;

public class ObjectData {
		public int x;
		public int y;
		public int typ;
		public int degrees;
		public int direction;
		public int length;
	
}
