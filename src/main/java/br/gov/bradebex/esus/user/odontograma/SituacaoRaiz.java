/*
 * Situations a tooth root can have, stored by constant name under the "root" key of
 * EvolucaoDenteForm. Several names also occur in SituacaoFace, but the two enums are separate
 * types.
 */
package br.gov.bradebex.esus.user.odontograma;

public enum SituacaoRaiz {

	NENHUM 						        	,
	AUSENTE                            		,
	EXTRAIDO	                        	,   
	MANTENEDOR_ESPACO	            		,
	CARIE_DE_RAIZ_TRATADA		        	,
	CARIE_DE_RAIZ	                    	,
	ENDODONTIA_TRATADA	                	,
	ENDODONTIA	                        	,
	LESAO_DE_FURCA_TRATADA	          		,
	LESAO_DE_FURCA	                    	,
	IMPLANTE                           		,
	NUCLEO_METALICO_FUNDIDO           		,
	PROTESE_TOTAL             				,
	PROTESE_PARCIAL_REMOVIVEL 				,
	PROTESE_CORONARIA_UNITARIA 				,
	PROTESE_TEMPORARIA      				;  
	
	/**
	 * Exact, case-sensitive name match; an unknown or null name yields null rather than an
	 * exception.
	 */
	public static SituacaoRaiz getByName(String name){
		for (SituacaoRaiz raiz : SituacaoRaiz.values()) {
			if(raiz.name().equals(name)){
				return raiz;
			}			
		}
		return null;
	}

}
