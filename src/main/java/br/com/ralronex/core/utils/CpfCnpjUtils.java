/*
 * Validates and formats CPF and CNPJ numbers with the Caelum Stella validators and formatters.
 * Input is first stripped of separators: CPF keeps only digits, while CNPJ keeps letters and
 * digits in upper case. The combined methods pick the kind by normalized length, 11 for CPF and 14
 * for CNPJ. The formatters return the caller's original text when validation fails.
 */
package br.com.ralronex.core.utils;

import br.com.caelum.stella.format.CNPJFormatter;
import br.com.caelum.stella.format.CPFFormatter;
import br.com.caelum.stella.validation.CNPJValidator;
import br.com.caelum.stella.validation.CPFValidator;

import java.util.Objects;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class CpfCnpjUtils {

	private static final int CPF_LENGTH = 11;
	private static final int CNPJ_LENGTH = 14;

	public static String normalizeAlphaNumeric(String text) {

		if (Objects.isNull(text)) {
			return null;
		}

		return text.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
	}

	public static String normalizeNumbers(String text) {

		if (Objects.isNull(text)) {
			return null;
		}

		return text.replaceAll("[^0-9]", "");
	}

	public static boolean isValidCpf(String cpf) {

		var numbers = normalizeNumbers(cpf);

		if (Objects.isNull(numbers) || numbers.length() != CPF_LENGTH) {
			return false;
		}

		// The false argument makes the validator expect unformatted digits, which the
		// normalization above guarantees.
		return new CPFValidator(false).invalidMessagesFor(numbers).isEmpty();
	}

	public static boolean isValidCnpj(String cnpj) {

		var alphaNumeric = normalizeAlphaNumeric(cnpj);

		if (Objects.isNull(alphaNumeric) || alphaNumeric.length() != CNPJ_LENGTH) {
			return false;
		}

		return new CNPJValidator(false).invalidMessagesFor(alphaNumeric).isEmpty();
	}

	public static boolean isValidCpfCnpj(String text) {

		var normalized = normalizeAlphaNumeric(text);

		if (Objects.isNull(normalized)) {
			return false;
		}

		if (normalized.length() == CPF_LENGTH) {
			// Letters survive alphanumeric normalization, so an 11-character value such as
			// "1234567890A" is rejected here because a CPF is digits only.
			return normalized.matches("\\d{" + CPF_LENGTH + "}") && isValidCpf(normalized);
		}

		if (normalized.length() == CNPJ_LENGTH) {
			// Fourteen characters may include letters; they go to CNPJ validation unchanged.
			return isValidCnpj(normalized);
		}

		return false;
	}

	public static String formatCpf(String cpf) {

		var numbers = normalizeNumbers(cpf);

		if (!isValidCpf(numbers)) {
			// Invalid or null input comes back exactly as given, separators included.
			return cpf;
		}

		return new CPFFormatter().format(numbers);
	}

	public static String formatCnpj(String cnpj) {

		var alphaNumeric = normalizeAlphaNumeric(cnpj);

		if (!isValidCnpj(alphaNumeric)) {
			return cnpj;
		}

		return new CNPJFormatter().format(alphaNumeric);
	}

	public static String formatCpfCnpj(String text) {

		var normalized = normalizeAlphaNumeric(text);

		if (Objects.isNull(normalized)) {
			return null;
		}

		if (normalized.length() == CPF_LENGTH) {
			return formatCpf(normalized);
		}

		if (normalized.length() == CNPJ_LENGTH) {
			return formatCnpj(normalized);
		}

		// Any other length is left unformatted, e.g. a 12-character value.
		return text;
	}
}
