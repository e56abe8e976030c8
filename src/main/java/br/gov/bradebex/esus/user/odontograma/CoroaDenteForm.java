/*
 * Records how a tooth's crown stands in five regions (top, bottom, right, left, center), each a
 * SituacaoCoroa or null. getData turns the set regions into a map from English keys to constant
 * names, and the map constructor reads the same keys back through SituacaoCoroa.getByName. The two
 * calls therefore round-trip each other, and EvolucaoDenteForm nests this map under its "crown"
 * key.
 */
package br.gov.bradebex.esus.user.odontograma;

import com.adobe.serialization.json.JSONSerializable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CoroaDenteForm implements JSONSerializable, Serializable {

	private static final long serialVersionUID = 2624447162661125902L;
	private SituacaoCoroa cima;
	private SituacaoCoroa baixo;
	private SituacaoCoroa direita;
	private SituacaoCoroa esquerda;
	private SituacaoCoroa centro;

	public CoroaDenteForm() {
	}

	/**
	 * The map must not be null. A missing key leaves its field null. A key whose value is not an
	 * exact constant name also yields null, because getByName returns null. A value that is not a
	 * String throws ClassCastException.
	 */
	public CoroaDenteForm(Map<String, Object> data) {
		read(data);
	}

	public SituacaoCoroa getCima() {
		return cima;
	}

	public void setCima(SituacaoCoroa cima) {
		this.cima = cima;
	}

	public SituacaoCoroa getBaixo() {
		return baixo;
	}

	public void setBaixo(SituacaoCoroa baixo) {
		this.baixo = baixo;
	}

	public SituacaoCoroa getDireita() {
		return direita;
	}

	public void setDireita(SituacaoCoroa direita) {
		this.direita = direita;
	}

	public SituacaoCoroa getEsquerda() {
		return esquerda;
	}

	public void setEsquerda(SituacaoCoroa esquerda) {
		this.esquerda = esquerda;
	}

	public SituacaoCoroa getCentro() {
		return centro;
	}

	public void setCentro(SituacaoCoroa centro) {
		this.centro = centro;
	}

	@Override
	public Map<String, Object> getData() {
		// Null regions are left out rather than written as null. For example, with only cima set
		// to TRATADO the result is {top=TRATADO}, and reading that map back restores only cima.
		Map<String, Object> data = new HashMap<>();
		if (cima != null) {
			data.put("top", cima.name());
		}
		if (baixo != null) {
			data.put("bottom", baixo.name());
		}
		if (direita != null) {
			data.put("right", direita.name());
		}
		if (esquerda != null) {
			data.put("left", esquerda.name());
		}
		if (centro != null) {
			data.put("center", centro.name());
		}
		return data;
	}

	private void read(Map<String, Object> data) {
		if (data.containsKey("top")) {
			cima = SituacaoCoroa.getByName((String) data.get("top"));
		}
		if (data.containsKey("bottom")) {
			baixo = SituacaoCoroa.getByName((String) data.get("bottom"));
		}
		if (data.containsKey("right")) {
			direita = SituacaoCoroa.getByName((String) data.get("right"));
		}
		if (data.containsKey("left")) {
			esquerda = SituacaoCoroa.getByName((String) data.get("left"));
		}
		if (data.containsKey("center")) {
			centro = SituacaoCoroa.getByName((String) data.get("center"));
		}
	}

}
