/*
 * One high-score entry, defaulting to name "-" with zero score and level.
 */
package com.obrivik.crocsworldrun;

public class HighScoreData {
	public String PlayerName;
	public long Score;
	public int Level;
	
		
	public HighScoreData(){
		PlayerName = "-";
		Score=0;
		Level=0;
				
	}
	
	
}
