/*
 * Gathers one odontogram's data: its id, the record and professional-attendance ids, a first flag,
 * per-tooth evolutions keyed by Integer, and upper and lower total-denture flags. It is
 * Serializable but not JSONSerializable, so it has no getData map of its own. The dentes map is
 * shared by reference: getDentes returns the stored map itself and setDentes stores the caller's
 * map.
 */
package br.gov.bradebex.esus.user.odontograma;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OdontogramaForm implements Serializable {

	private static final long serialVersionUID = 3915643984011724272L;

	private Long odontogramaId;

	private Long prontuarioId;

	private Long atendimendoProfissionalOdontoId;

	/**
	 * Starts as FALSE, and setFirst takes a primitive that is autoboxed, so first never becomes
	 * null and the unboxing in isFirst cannot throw.
	 */
	private Boolean first = Boolean.FALSE;

	/**
	 * Callers that add entries through getDentes change this form's state directly, and
	 * setDentes(null) would make later getDentes calls return null.
	 */
	private Map<Integer, EvolucaoDenteForm> dentes = new HashMap<Integer, EvolucaoDenteForm>();

	/**
	 * Unlike first, the denture flags have no default and may be null, so callers must check for
	 * null before unboxing them.
	 */
	private Boolean proteseTotalSuperior;

	private Boolean proteseTotalInferior;

	public void setOdontogramaId(Long odontogramaId) {
		this.odontogramaId = odontogramaId;
	}

	public Long getOdontogramaId() {
		return odontogramaId;
	}

	public void setProntuarioId(Long prontuarioId) {
		this.prontuarioId = prontuarioId;
	}

	public Boolean getProteseTotalSuperior() {
		return proteseTotalSuperior;
	}

	public void setProteseTotalSuperior(Boolean proteseTotalSuperior) {
		this.proteseTotalSuperior = proteseTotalSuperior;
	}

	public Boolean getProteseTotalInferior() {
		return proteseTotalInferior;
	}

	public void setProteseTotalInferior(Boolean proteseTotalInferior) {
		this.proteseTotalInferior = proteseTotalInferior;
	}

	public Long getProntuarioId() {
		return prontuarioId;
	}

	public void setAtendimendoProfissionalOdontoId(Long atendimendoProfissionalOdontoId) {
		this.atendimendoProfissionalOdontoId = atendimendoProfissionalOdontoId;
	}

	public Long getAtendimendoProfissionalOdontoId() {
		return atendimendoProfissionalOdontoId;
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

	public boolean isFirst() {
		return first;
	}

	public Map<Integer, EvolucaoDenteForm> getDentes() {
		return dentes;
	}

	public void setDentes(Map<Integer, EvolucaoDenteForm> dentes) {
		this.dentes = dentes;
	}

}
