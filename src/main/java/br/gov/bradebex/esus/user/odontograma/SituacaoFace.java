/*
 * Situations a tooth face can have; EvolucaoDenteForm stores the chosen one by constant name under
 * its "face" key.
 */
package br.gov.bradebex.esus.user.odontograma;

public enum SituacaoFace {
	NENHUM										,
	PROTESE_TOTAL             					,
	PROTESE_PARCIAL_REMOVIVEL 					,
	PROTESE_CORONARIA_UNITARIA 					,
	PROTESE_TEMPORARIA      					,
	AUSENTE               						,
	CARIADO                  					,
	COROA                     					,
	EXTRAIDO                   					,
	FRATURA                   					,
	HIGIDO                   					,
	HIGIDO_SELADO                 				,
	INCLUSO                   					,
	PILAR                    					,
	RESTAURADO                 					,
	RESTAURADO_COM_CARIE                       	,
	SELANTE_INDICADO                  			,
	MANCHA_BRANCA_ATIVA             			,
	EXTRACAO_INDICADA 							,
	RESTO_RADICULAR               				,
	CALCULO_DENTAL               				,
	RETRACAO_GENGIVAL               			,
	MANTENEDOR_ESPACO;  

	/**
	 * Scans values() for an exact, case-sensitive match. "cariado" or a null name returns null
	 * instead of throwing as valueOf would, so callers get null for any unknown input.
	 */
	public static SituacaoFace getByName(String name){
		for (SituacaoFace face : SituacaoFace.values()) {
			if(face.name().equals(name)){
				return face;
			}			
		}
		return null;
	}
}
