/*
 * Checks IDCard.IDCardValidate, which returns an empty string for a valid 15- or 18-digit number
 * and otherwise a Chinese message naming what is wrong.
 */
package com.pritetor.retrospect.View;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IDCardTest {
    @Test
    public void acceptsValidNumbersOf18And15() throws Exception {
        assertEquals("", IDCard.IDCardValidate("11010519491231002X"));
        // A lowercase x as the check character is accepted like an uppercase X.
        assertEquals("", IDCard.IDCardValidate("11010519491231002x"));
        // A birthday of 29 February in a leap year is accepted.
        assertEquals("", IDCard.IDCardValidate("110105200002290013"));
        assertEquals("", IDCard.IDCardValidate("110105491231002"));
    }

    @Test
    public void rejectsEachFaultWithItsReason() throws Exception {
        String length = "身份证号码长度应该为15位或18位。";
        assertEquals(length, IDCard.IDCardValidate("1101051949123100"));
        assertEquals(length, IDCard.IDCardValidate(""));
        String chars = "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
        assertEquals(chars, IDCard.IDCardValidate("11010519491231X02X"));
        // Only X or x may stand last, so Y fails the character rule.
        assertEquals(chars, IDCard.IDCardValidate("11010519491231002Y"));
        assertEquals(chars, IDCard.IDCardValidate("11010549123100X"));
        // The first case is 30 February; the second is a 15-digit number with month 13.
        assertEquals("身份证生日无效。", IDCard.IDCardValidate("110105194902300020"));
        assertEquals("身份证生日无效。", IDCard.IDCardValidate("110105491331002"));
        // A well-formed date in year 2999 gives the range message, not the invalid-date one.
        assertEquals("身份证生日不在有效范围。", IDCard.IDCardValidate("110105299912310020"));
        assertEquals("身份证地区编码错误。", IDCard.IDCardValidate("99010519491231002X"));
        assertEquals("身份证无效，不是合法的身份证号码。", IDCard.IDCardValidate("110105194912310021"));
    }
}
