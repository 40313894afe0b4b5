/*
 * Gives a PatternKey an int position through its single method.
 */
package patternlock;

public interface PatternIndexer {
	
	public int indexOf(PatternKey patter);
	
	
}
