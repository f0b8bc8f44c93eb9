/*
 * These JUnit 4 tests pin down how CpfCnpjUtils normalizes, validates and formats CPF and CNPJ
 * values. Normalizing strips punctuation and uppercases letters. Validating checks length and
 * check digits. Formatting rebuilds the punctuated layout. The combined CpfCnpj methods accept
 * either form, and null passes through the normalize and format methods as null.
 */
package br.com.ralronex.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CpfCnpjUtilsTest {

	@Test
	public void normalizes() {
		assertEquals("52998224725", CpfCnpjUtils.normalizeNumbers("529.982.247-25"));
		// Lowercase letters come back uppercased and the dots, slash and dash are dropped.
		assertEquals("12ABC34501DE35", CpfCnpjUtils.normalizeAlphaNumeric("12.abc.345/01de-35"));
		assertNull(CpfCnpjUtils.normalizeNumbers(null));
		assertNull(CpfCnpjUtils.normalizeAlphaNumeric(null));
	}

	@Test
	public void validatesCpf() {
		assertTrue(CpfCnpjUtils.isValidCpf("529.982.247-25"));
	}

	@Test
	public void validatesNumericAndAlphanumericCnpj() {
		assertTrue(CpfCnpjUtils.isValidCnpj("11.222.333/0001-81"));
		// Letters are accepted in the body of a CNPJ, while the final two check characters are
		// digits.
		assertTrue(CpfCnpjUtils.isValidCnpj("12.abc.345/01de-35"));
	}

	@Test
	public void validatesCpfOrCnpjByLength() {
		assertTrue(CpfCnpjUtils.isValidCpfCnpj("52998224725"));
		assertTrue(CpfCnpjUtils.isValidCpfCnpj("12.ABC.345/01DE-35"));
	}

	@Test
	public void formatsCpf() {
		assertEquals("529.982.247-25", CpfCnpjUtils.formatCpf("52998224725"));
	}

	@Test
	public void formatsCnpj() {
		// The formatter normalizes first, so the lowercase input comes out uppercased in the
		// punctuated layout.
		assertEquals("12.ABC.345/01DE-35", CpfCnpjUtils.formatCnpj("12abc34501de35"));
	}

	@Test
	public void formatsCpfOrCnpjByLength() {
		// Spaces are stripped before the length decides the layout, so "529 982 247 25" becomes 11
		// digits and gets CPF punctuation.
		assertEquals("529.982.247-25", CpfCnpjUtils.formatCpfCnpj("529 982 247 25"));
		assertEquals("11.222.333/0001-81", CpfCnpjUtils.formatCpfCnpj("11222333000181"));
	}

	@Test
	public void refusesWrongCheckDigitsAndRepeatedDigits() {
		assertFalse(CpfCnpjUtils.isValidCpf("529.982.247-24"));
		// A value made of one repeated digit is refused.
		assertFalse(CpfCnpjUtils.isValidCpf("111.111.111-11"));
		assertFalse(CpfCnpjUtils.isValidCnpj("12.ABC.345/01DE-36"));
		assertFalse(CpfCnpjUtils.isValidCnpj("00.000.000/0000-00"));
	}

	@Test
	public void refusesWrongLengthLetterInCpfNullAndEmpty() {
		assertFalse(CpfCnpjUtils.isValidCpf("5299822472"));
		assertFalse(CpfCnpjUtils.isValidCnpj("1122233300018"));
		// Twelve characters fit neither the 11-character CPF nor the 14-character CNPJ, so the
		// value is invalid.
		assertFalse(CpfCnpjUtils.isValidCpfCnpj("123456789012"));
		// A letter makes an 11-character value invalid, because CPF is numeric only.
		assertFalse(CpfCnpjUtils.isValidCpfCnpj("5299822472A"));
		assertFalse(CpfCnpjUtils.isValidCpf(null));
		assertFalse(CpfCnpjUtils.isValidCnpj(""));
		assertFalse(CpfCnpjUtils.isValidCpfCnpj(null));
	}

	@Test
	public void formatGivesBackInvalidInput() {
		// Invalid input is returned exactly as given, with the original punctuation kept and
		// lowercase letters left as they are.
		assertEquals("529.982.247-24", CpfCnpjUtils.formatCpf("529.982.247-24"));
		assertEquals("12.abc.345/01de-36", CpfCnpjUtils.formatCnpj("12.abc.345/01de-36"));
		assertEquals("12-3", CpfCnpjUtils.formatCpfCnpj("12-3"));
		assertNull(CpfCnpjUtils.formatCpf(null));
		assertNull(CpfCnpjUtils.formatCnpj(null));
		assertNull(CpfCnpjUtils.formatCpfCnpj(null));
	}
}
