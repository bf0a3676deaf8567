//	Class to control a Trip-Lets instance
public class Triplet {

	protected String filename;
	protected String[] words;
	protected int number_of_words;
	
	/**
	 * The array is stored as passed, not copied, and the count is not checked against its length.
	 */
	public Triplet(String filename, int number_of_words, String[] words) {
	
		this.filename = filename;
		this.number_of_words = number_of_words;
		this.words = words;
	}
	
	/*Adquire o nome de um arquivo*/
	public String getFileName() {
		return filename;
	}
	
	/*Adquire o número de palavras*/
	public int getNumberOfWords() {
		return number_of_words;
	}
	
	
	/*Adquire a posição i de words*/
	public String getWords(int i) {
		// i must lie within 0 and words.length - 1.
		return words[i];
	}

}
