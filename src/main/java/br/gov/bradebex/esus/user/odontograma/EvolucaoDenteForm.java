/*
 * Holds one tooth's evolution: an optional id, a root situation, a face situation and a nested
 * crown form. getData writes enum constants by name and the crown as its own getData map under
 * "crown", skipping null fields. The map constructor reverses this, building a new CoroaDenteForm
 * from the nested map.
 */
package br.gov.bradebex.esus.user.odontograma;

import com.adobe.serialization.json.JSONSerializable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EvolucaoDenteForm implements JSONSerializable, Serializable {

	private static final long serialVersionUID = 1923853935388871110L;
	private Long id;
	private CoroaDenteForm coroa;
	private SituacaoRaiz raiz;
	private SituacaoFace face;

	public EvolucaoDenteForm() {
	}

	public EvolucaoDenteForm(Map<String, Object> data) {
		read(data);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public CoroaDenteForm getCoroa() {
		return coroa;
	}

	public void setCoroa(CoroaDenteForm coroa) {
		this.coroa = coroa;
	}

	public SituacaoRaiz getRaiz() {
		return raiz;
	}

	public void setRaiz(SituacaoRaiz raiz) {
		this.raiz = raiz;
	}

	public SituacaoFace getFace() {
		return face;
	}

	public void setFace(SituacaoFace face) {
		this.face = face;
	}

	@Override
	public Map<String, Object> getData() {
		Map<String, Object> data = new HashMap<>();
		if (id != null) {
			data.put("id", id);
		}
		if (raiz != null) {
			data.put("root", raiz.name());
		}
		if (face != null) {
			data.put("face", face.name());
		}
		if (coroa != null) {
			data.put("crown", coroa.getData());
		}
		return data;
	}

	@SuppressWarnings("unchecked")
	private void read(Map<String, Object> data) {
		if (data.containsKey("id")) {
			// The stored value must already be a Long; any other Number type, such as Integer,
			// throws ClassCastException here.
			id = (Long) data.get("id");
		}
		if (data.containsKey("root")) {
			raiz = SituacaoRaiz.getByName((String) data.get("root"));
		}
		if (data.containsKey("face")) {
			face = SituacaoFace.getByName((String) data.get("face"));
		}
		if (data.containsKey("crown")) {
			// The raw cast only checks that the value is a Map. A value of another type throws
			// ClassCastException, and non-String region values fail later inside CoroaDenteForm.
			coroa = new CoroaDenteForm((Map<String, Object>) data.get("crown"));
		}
	}

}
