/*
 * Static number helpers: conversions that forward to CastUtils, currency and integer formatting
 * with comma separators, and spelling a digit string in Portuguese words. Spelling pads the digits
 * into groups of three, orders the groups from least significant, spells each group, then adds the
 * scale and joining words before prepending the group to the result.
 */
package com.lantanor.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public class T10NumberUtils {

  /**
   * Rows are units, ten to nineteen, tens and hundreds, indexed by digit; the code never reaches
   * the placeholder entries.
   */
  private static String[][] trioextenso = {
      {"dummy","um","dois","três","quatro","cinco","seis","sete","oito","nove"},
      {"dez","onze","doze","treze","quatorze","quinze","dezesseis","dezessete","dezoito","dezenove"},
      {"dummy","dummy","vinte","trinta","quarenta","cinquenta","sessenta","setenta","oitenta","noventa"},
      {"dummy","cento","duzentos","trezentos","quatrocentos","quinhentos","seiscentos","setecentos","oitocentos","novecentos"}
    };

	/**
	 * Indexed by the group's position from the right; entries from index 2 are stems that
	 * getNumeroPorExtenso completes with ão or ões.
	 */
	private static String[] classextenso =
	  {"dummy","mil","milh","bilh","trilh","quatrilh","quintilh","sextilh","septilh","octilh","nonilh","decilh",
	  "undecilh","duodecilh","tredecilh","quatordecilh","quindecilh","sexdecilh","setedecilh","octodecilh","novedecilh",
	  "vigesilh"};


  public static Byte castToByte(Object value, Byte defaultValue) {
    return CastUtils.castToByte(value, defaultValue);
  }

  /**
   * The one-argument overloads pass null as the default, except castToBigDecimal(Object), which
   * calls the one-argument CastUtils method.
   */
  public static Short castToShort(Object value) {
    return CastUtils.castToShort(value, null);
  }  
  
  public static Short castToShort(Object value, Short defaultValue) {
    return CastUtils.castToShort(value, defaultValue);
  }

  public static Integer castToInteger(Object value, Integer defaultValue) {
    return CastUtils.castToInteger(value, defaultValue);
  }

  public static Integer castToInteger(Object value) {
    return CastUtils.castToInteger(value, null);
  }

  public static Long castToLong(Object value, Long defaultValue) {
    return CastUtils.castToLong(value, defaultValue);
  }

  public static Long castToLong(Object value) {
    return CastUtils.castToLong(value, null);
  }
  
  public static BigInteger castToBigInteger(Object value, BigInteger defaultValue) {
    return CastUtils.castToBigInteger(value, defaultValue);
  }

  public static BigInteger castToBigInteger(Object value) {
    return CastUtils.castToBigInteger(value, null);
  }  

  public static Float castToFloat(Object value, Float defaultValue) {
    return CastUtils.castToFloat(value, defaultValue);
  }

  public static Double castToDouble(Object value) {
    return CastUtils.castToDouble(value, null);
  }

  public static Double castToDouble(Object value, Double defaultValue) {
    return CastUtils.castToDouble(value, defaultValue);
  }
  
  public static BigDecimal  castToBigDecimal(Object value, BigDecimal defaultValue) {
    return CastUtils.castToBigDecimal(value, defaultValue);
  }
  
  public static BigDecimal  castToBigDecimal(Object value) {
    return CastUtils.castToBigDecimal(value);
  }  
  
  public static Integer pickInteger(List<?> list, int index, Integer defaultValue){
	  // list.get runs before any conversion, so an index outside the list throws
	  // IndexOutOfBoundsException; defaultValue only reaches CastUtils.
	  return CastUtils.castToInteger(list.get(index), defaultValue);
  }
  
  /**
   * Cents are those of the decimal value, truncated past two digits and always printed with two
   * digits: 2.3 gives "2.30", 1234.5 gives "1,234.50" and -0.25 gives "-0.25".
   */
  public static String formatCurrency(Number col) {
    double v = col.doubleValue();

    StringBuffer result = new StringBuffer();

    if(v < 0)
      result.append('-');

    v = Math.abs(v);

    long i = (long)Math.floor(v);
    // BigDecimal.valueOf uses the double's shortest decimal form and intValue truncates: 5.07
    // leaves 0.07, which moves right two places to 7 and prints as ".07".
    int f = BigDecimal.valueOf(v).subtract(BigDecimal.valueOf(i)).movePointRight(2).intValue();

    result.append(T10NumberUtils.formatInteger(i));

    if(f >= 10) {
      result.append('.');
      result.append(f);
    } else if(f > 0) {
      result.append('.');
      result.append('0');
      result.append(f);
    } else {
      result.append('.');
      result.append('0');
      result.append('0');
    }

    return result.toString();
  }

  public static String formatInteger(Number col) {
    long v = col.longValue();

    String s = String.valueOf(Math.abs(v));
    // One comma for each full group of three after the first digit: 1234567 has 7 digits, so (7 -
    // 1) / 3 = 2 commas and 9 chars.
    char[] b = new char[s.length() + ((s.length() - 1) / 3)];

    // j counts the digits written since the last comma, and the array fills from the right, giving
    // 1,234,567.
    for(int j = 0, k = s.length() - 1, l = b.length - 1; k >= 0; k--, l--) {
      if(j == 3) {
        j = 0;
        b[l--] = ',';
      }
      b[l] = s.charAt(k);
      j++;
    }

    if(v >= 0)
      return new String(b);
    else
      return '-' + new String(b);
  }

  public static Number formatDouble(Number value) {
    return null;
  }

  public static boolean isOnlyNumber(String value) {
    if(StringUtils.isNotBlank(value)) {
      // Needs one or more ASCII digits only; signs, spaces or a decimal point give false.
      return value.matches("[0-9]+");
    } else {
      return false;
    }
  }

  private static String adicionarConjuncaoE(String saida) {

    // Expects a non-empty string; after one space is trimmed at each end, each inner space becomes
    // " e ", so "cento vinte três" becomes "cento e vinte e três".
    if(saida.charAt(0) == ' ') {
      saida = saida.substring(1);
    }

    if(saida.charAt(saida.length() - 1) == ' ') {
      saida = saida.substring(0, saida.length() - 1);
    }

    saida = saida.replaceAll(" ", " e "); //' ' --->>> Espaço

    return saida;
  }

  private static String getTrioPorExtenso(String trio) {
    String saida = "";
    char u = trio.charAt(2);
    char d = trio.charAt(1);
    char c = trio.charAt(0);

    if(trio.equals("100")) {
      saida = "cem";
    } else if(trio.equals("000")) {
      saida = "zero";
    } else {
      if(c != '0') {
        saida = trioextenso[3][c - '0'];
      }

      // A tens digit of 1 picks the ten-to-nineteen row and consumes the unit, so "215" gives
      // "duzentos quinze", then "duzentos e quinze".
      if(d == '1') {
        saida += " " + trioextenso[1][u - '0'];
      } else {
        if(d != '0') {
          saida += " " + trioextenso[2][d - '0'];
        }
        if(u != '0') {
          saida += " " + trioextenso[0][u - '0'];
        }
      }
    }

    saida = T10NumberUtils.adicionarConjuncaoE(saida);

    return saida;
  }

  private static String[] getTriosAoContrario(String numero) {
    int t = numero.length() / 3;
    String vetorTrios[] = new String[t];

    // Needs a length that is a multiple of three; a comma is put after each group, the string is
    // split, and the groups are stored reversed: "001234" becomes ["234", "001"].
    for(String s : numero.replaceAll("...", "$0,").split(",")) {
      vetorTrios[t - 1] = s;
      t--;
    }
    return vetorTrios;
  }

  private static boolean verificaUltimoTrio(String[] vetorTrios, int contador) {
    // True while a more significant group lies to the left of position contador, which is also the
    // guard that keeps contador + 1 in range for VerificaTrioEsquerdaZero.
    return vetorTrios.length != (contador + 1);
  }

  private static boolean VerificaTrioEsquerdaZero(String[] vetorTrios, int contador) {
    return vetorTrios[contador + 1].equals("000");
  }

  public static String getNumeroPorExtenso(String numero) {

    String saida = "";
    String extensoFinal = "";
    int contador = 0;

    if(StringUtils.isBlank(numero)) {
      return saida;
    }

    // Pads with zeros to a multiple of three; input must be digits only, and classextenso ends at
    // index 21, so at most 66 digits.
    int t = numero.length() % 3;

    if(t == 1) {
      numero = "00" + numero;
    } else if(t == 2) {
      numero = "0" + numero;
    }

    if(numero.equals("000")) {
      return "zero";
    }

    String vetorTrios[] = getTriosAoContrario(numero);

    for(String trio : vetorTrios) {
      if(!trio.equals("000")) {
        saida = getTrioPorExtenso(trio);

        if(contador > 0) {
          saida += " " + classextenso[contador];
        }

        if(contador > 1) {
          // Stems from million upward take ão for a group of 1 and ões above that, so 1000000
          // spells as "um milhão".
          if(Integer.parseInt(trio) > 1) {
            saida += "ões";
          } else {
            saida += "ão";
          }
        }

        if(verificaUltimoTrio(vetorTrios, contador)) {
          // The joining word goes in front of a lower group: " e " when the group to its left is
          // all zeros or this group has no hundreds, else ", ". So 2500 gives "dois mil,
          // quinhentos" and 1050 gives "um mil e cinquenta".
          if(VerificaTrioEsquerdaZero(vetorTrios, contador)) {
            saida = " e " + saida;
          } else {
            if(trio.charAt(0) != '0') {
              saida = ", " + saida;
            } else {
              saida = " e " + saida;
            }
          }
        }
        extensoFinal = saida + extensoFinal;
      }

      contador++;
    }
    return extensoFinal;
  }
}
