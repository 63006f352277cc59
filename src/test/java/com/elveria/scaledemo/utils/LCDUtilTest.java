/*
 * Drives a fresh LCDUtil in each test through its icon toggles, number and text inputs, updates
 * and clears. Each test then compares the result with the main text, sub text and shown icons that
 * the Robolectric shadow keeps in static fields. Icon toggles only change a staged set, so every
 * icon assertion follows an update call.
 */
package com.elveria.scaledemo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LCDUtilTest {

    private LCDUtil lcd;

    @Before
    public void setUp(){
        lcd = new LCDUtil();
    }

    /**
     * Builds the expected icon set. Set.equals compares only the elements, so this HashSet matches
     * the shadow's TreeSet in any order.
     */
    private static Set<String> icons(String... names){
        return new HashSet<>(Arrays.asList(names));
    }

    @Test
    public void initLcdBlanksThePanelAndReturnsTheStatus(){
        // Text is put on the panel first, so the blank main text afterwards shows that initLCD
        // cleared it. The expected 0 is the value the shadow's lightLCD returns.
        lcd.inputString1("err");
        assertEquals(0, lcd.initLCD());
        assertEquals("", ShadowLCDUtil.main);
    }

    @Test
    public void iconsTurnOnAndOff(){
        lcd.toggleTriangle0(1);
        lcd.toggleTriangle1(1);
        lcd.toggleTriangle2(1);
        lcd.toggleTriangle3(1);
        lcd.toggleTriangle4(1);
        lcd.toggleTriangle5(1);
        lcd.toggleTriangle6(1);
        lcd.toggleTriangle7(1);
        lcd.toggleTriangle8(1);
        lcd.togglePercent(1);
        lcd.toggleLb(1);
        lcd.toggleKg(1);
        lcd.toggleOz(1);
        lcd.toggleStab(1);
        lcd.toggleMinus(1);
        lcd.toggleNet(1);
        lcd.toggleZero(1);
        lcd.togglePeak(1);
        lcd.toggleAuto(1);
        lcd.toggleAcc(1);
        lcd.toggleSave(1);
        lcd.toggleHigh(1);
        lcd.toggleOk(1);
        lcd.toggleLow(1);
        lcd.toggleHold(1);
        lcd.toggleAnimal(1);
        // Turning KG off after it was on removes it, so 25 of the 26 icons remain. Percent, low,
        // high, stable and minus appear under the shadow's names %, LP, HI, STABLE and -.
        lcd.toggleKg(0);
        lcd.updateLcd();
        assertEquals(icons("TRIANGLE0", "TRIANGLE1", "TRIANGLE2", "TRIANGLE3", "TRIANGLE4",
                "TRIANGLE5", "TRIANGLE6", "TRIANGLE7", "TRIANGLE8", "%", "LB", "OZ", "STABLE", "-",
                "NET", "ZERO", "PEAK", "AUTO", "ACC", "SAVE", "HI", "OK", "LP", "HOLD", "ANIMAL"),
                ShadowLCDUtil.icons);
    }

    @Test
    public void batteryLightsItsSegmentsInTheFrame(){
        lcd.toggleBat(LCDUtil.BATTLE_HIGH);
        lcd.updateLcd();
        assertEquals(icons("BAT", "BAT_LEFT", "BAT_RIGHT"), ShadowLCDUtil.icons);
        // Each battery level replaces the segments of the one before it: LOW drops the BAT_LEFT
        // that HIGH set, and EMPTY leaves only the frame.
        lcd.toggleBat(LCDUtil.BATTLE_LOW);
        lcd.updateLcd();
        assertEquals(icons("BAT", "BAT_RIGHT"), ShadowLCDUtil.icons);
        lcd.toggleBat(LCDUtil.BATTLE_EMPTY);
        lcd.updateLcd();
        assertEquals(icons("BAT"), ShadowLCDUtil.icons);
    }

    @Test
    public void iconsShowOnlyAfterAnUpdate(){
        lcd.toggleKg(1);
        // Toggling only stages the icon. Nothing is shown until an update copies the whole staged
        // set, which is why KG still shows after updateLcd2.
        assertTrue(ShadowLCDUtil.icons.isEmpty());
        lcd.updateLcd1();
        assertEquals(icons("KG"), ShadowLCDUtil.icons);
        lcd.toggleNet(1);
        lcd.updateLcd2();
        assertEquals(icons("KG", "NET"), ShadowLCDUtil.icons);
        lcd.toggleKg(0);
        lcd.updateLcd();
        assertEquals(icons("NET"), ShadowLCDUtil.icons);
    }

    @Test
    public void numbersShowTwoDecimalsInTheirLayout(){
        lcd.inputFloat1(12.345f);
        // 12.345f is rounded to two decimals, giving 12.35. The unit suffix depends on which input
        // method was called.
        assertEquals("12.35 kg", ShadowLCDUtil.main);
        lcd.inputFloat2(3f);
        assertEquals("3.00 lb", ShadowLCDUtil.main);
        lcd.inputFloat3(0.5f);
        assertEquals("0.50 oz", ShadowLCDUtil.main);
        lcd.inputFloatSub(-1.25f);
        assertEquals("-1.25", ShadowLCDUtil.sub);
    }

    @Test
    public void textShowsUpperCasedInItsLayout(){
        lcd.inputString1("err");
        // LCDUtil upper-cases the text before the shadow adds the unit or sub suffix, so err
        // becomes ERR kg.
        assertEquals("ERR kg", ShadowLCDUtil.main);
        lcd.inputString2("Hi");
        assertEquals("HI lb", ShadowLCDUtil.main);
        lcd.inputString3("lo");
        assertEquals("LO oz", ShadowLCDUtil.main);
        lcd.inputStringSub1("tare");
        assertEquals("TARE (1)", ShadowLCDUtil.sub);
        lcd.inputStringSub2("net");
        assertEquals("NET (2)", ShadowLCDUtil.sub);
    }

    @Test
    public void clearBlanksThePanel(){
        lcd.inputFloat1(1f);
        lcd.inputFloatSub(2f);
        lcd.toggleKg(1);
        lcd.updateLcd();
        lcd.clear();
        assertEquals("", ShadowLCDUtil.main);
        assertEquals("", ShadowLCDUtil.sub);
        assertTrue(ShadowLCDUtil.icons.isEmpty());
    }

    @Test
    public void badInputThrows(){
        // An on/off value of 200, which does not fit in a byte, must throw NumberFormatException,
        // and a null string must throw NullPointerException.
        assertThrows(NumberFormatException.class, () -> lcd.toggleKg(200));
        assertThrows(NullPointerException.class, () -> lcd.inputString1(null));
    }
}
