/*
 * Reads a tooth record from the first argument as lenient JSON and prints its root, its crown data
 * and its JSON form, then prints the second argument spelled in Portuguese words.
 */
import br.gov.bradebex.esus.user.odontograma.EvolucaoDenteForm;
import com.lantanor.util.JSONUtils;
import com.lantanor.util.T10NumberUtils;

/**
 * Decodes a tooth record given in JSON and writes a number in Portuguese words.
 * Usage: java -cp target/classes examples/Example.java "{id:7, root:'IMPLANTE', crown:{top:'TRATADO'}}" 1234
 */
public class Example {
	public static void main(String[] args) {
		EvolucaoDenteForm dente = new EvolucaoDenteForm(JSONUtils.parseObject(args[0]));
		System.out.println("root:  " + dente.getRaiz());
		// The ternary prints null instead of calling getData when the record has no crown.
		System.out.println("crown: " + (dente.getCoroa() == null ? null : dente.getCoroa().getData()));
		System.out.println("json:  " + JSONUtils.serialize(dente));
		System.out.println(args[1] + ": " + T10NumberUtils.getNumeroPorExtenso(args[1]));
	}
}
