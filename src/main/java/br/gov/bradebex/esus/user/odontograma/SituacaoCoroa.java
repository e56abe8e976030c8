/*
 * Crown situations for a tooth region; getByName maps an exact constant name to its value, or to
 * null.
 */
package br.gov.bradebex.esus.user.odontograma;

public enum SituacaoCoroa {
	
	A_SER_TRATADO		, TRATADO		, NENHUM ;
	
	public static SituacaoCoroa getByName(String name){
		for (SituacaoCoroa coroa : SituacaoCoroa.values()) {
			if(coroa.name().equals(name)){
				return coroa;
			}			
		}
		return null;
	}
	
}
