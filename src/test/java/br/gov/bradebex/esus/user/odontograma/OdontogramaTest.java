/*
 * Checks that a tooth record with a crown survives encoding to JSON and decoding back, and that
 * the situation enums look names up exactly, giving null for unknown or null names.
 */
package br.gov.bradebex.esus.user.odontograma;

import static org.junit.Assert.*;

import com.adobe.serialization.json.JSON;
import com.adobe.serialization.json.JSONParseError;

import java.util.Map;

import org.junit.Test;

public class OdontogramaTest {

	@Test
	@SuppressWarnings("unchecked")
	public void toothRecordGoesThroughJsonAndBack() throws JSONParseError {
		CoroaDenteForm coroa = new CoroaDenteForm();
		coroa.setCima(SituacaoCoroa.TRATADO);
		coroa.setCentro(SituacaoCoroa.A_SER_TRATADO);
		EvolucaoDenteForm dente = new EvolucaoDenteForm();
		dente.setId(7L);
		dente.setRaiz(SituacaoRaiz.IMPLANTE);
		dente.setFace(SituacaoFace.CARIADO);
		dente.setCoroa(coroa);
		OdontogramaForm odontograma = new OdontogramaForm();
		odontograma.getDentes().put(11, dente);

		// The record was put under Integer 11, but the decoded map is read with the text key "11".
		Map<String, Object> dentes = (Map<String, Object>) JSON.decode(JSON.encode(odontograma.getDentes()));
		EvolucaoDenteForm back = new EvolucaoDenteForm((Map<String, Object>) dentes.get("11"));

		assertEquals(Long.valueOf(7), back.getId());
		assertEquals(SituacaoCoroa.TRATADO, back.getCoroa().getCima());
		// Comparing getData covers the whole record, including the face and the crown's centre.
		assertEquals(dente.getData(), back.getData());
	}

	@Test
	public void unknownNamesReadAsNull() {
		// The lookup is case-sensitive: lowercase "implante" finds nothing.
		assertNull(SituacaoRaiz.getByName("implante"));
		assertNull(SituacaoFace.getByName(null));
		assertEquals(SituacaoFace.HIGIDO, SituacaoFace.getByName("HIGIDO"));
	}
}
