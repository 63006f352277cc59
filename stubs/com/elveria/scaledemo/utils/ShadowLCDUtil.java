/*
 * Stand-in for the scale's LCD driver, libLCDUtil (a device, not rebuilt here): a Robolectric
 * shadow of LCDUtil's native methods. It keeps what the panel shows, prints each frame on one
 * line, and lets tests read it.
 */
package com.elveria.scaledemo.utils;

import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces LCDUtil's methods under Robolectric with an in-memory model of the panel. Icon setters
 * add or remove a name in a pending buffer, and only dispLcd, dispLcd1 or dispLcd2 copy that
 * buffer into the public sorted icons set. The float and string methods set the main or sub text,
 * with a unit or index suffix. dispClear and lightLCD empty everything. Each visible change prints
 * one line. All state is static, so it is shared by every instance and lasts across tests until
 * dispClear runs.
 */
@Implements(LCDUtil.class)
public class ShadowLCDUtil {

    // The scale has one panel, whichever LCDUtil drives it.
    public static String main = "";
    public static String sub = "";
    public static final Set<String> icons = new TreeSet<>(); //shown
    private static final Set<String> buffer = new TreeSet<>(); //set, shown by dispLcd*

    @Implementation
    protected int lightLCD(){
        dispClear();
        return 0;
    }

    @Implementation protected void changeLcdTriangle0(byte onoff){ set("TRIANGLE0", onoff); }
    @Implementation protected void changeLcdTriangle1(byte onoff){ set("TRIANGLE1", onoff); }
    @Implementation protected void changeLcdTriangle2(byte onoff){ set("TRIANGLE2", onoff); }
    @Implementation protected void changeLcdTriangle3(byte onoff){ set("TRIANGLE3", onoff); }
    @Implementation protected void changeLcdTriangle4(byte onoff){ set("TRIANGLE4", onoff); }
    @Implementation protected void changeLcdTriangle5(byte onoff){ set("TRIANGLE5", onoff); }
    @Implementation protected void changeLcdTriangle6(int onoff){ set("TRIANGLE6", onoff); }
    @Implementation protected void changeLcdTriangle7(byte onoff){ set("TRIANGLE7", onoff); }
    @Implementation protected void changeLcdTriangle8(byte onoff){ set("TRIANGLE8", onoff); }
    @Implementation protected void changeLcdBf(byte onoff){ set("%", onoff); }
    @Implementation protected void changeLcdLb(byte onoff){ set("LB", onoff); }
    @Implementation protected void changeLcdKg(byte onoff){ set("KG", onoff); }
    @Implementation protected void changeLcdStab(byte onoff){ set("STABLE", onoff); }
    @Implementation protected void changeLcdMin(byte onoff){ set("-", onoff); }
    @Implementation protected void changeLcdNet(byte onoff){ set("NET", onoff); }
    @Implementation protected void changeLcdZero(byte onoff){ set("ZERO", onoff); }
    @Implementation protected void changeLcdPeak(byte onoff){ set("PEAK", onoff); }
    @Implementation protected void changeLcdAuto(byte onoff){ set("AUTO", onoff); }
    @Implementation protected void changeLcdOz(byte onoff){ set("OZ", onoff); }
    @Implementation protected void changeLcdAcc(byte onoff){ set("ACC", onoff); }
    @Implementation protected void changeLcdBatFrame(byte onoff){ set("BAT", onoff); }
    @Implementation protected void changeLcdBatLeft(byte onoff){ set("BAT_LEFT", onoff); }
    @Implementation protected void changeLcdBatRight(byte onoff){ set("BAT_RIGHT", onoff); }
    @Implementation protected void changeLcdSave(byte onoff){ set("SAVE", onoff); }
    @Implementation protected void changeLcdHi(byte onoff){ set("HI", onoff); }
    @Implementation protected void changeLcdOk(byte onoff){ set("OK", onoff); }
    @Implementation protected void changeLcdLp(byte onoff){ set("LP", onoff); }
    @Implementation protected void changeLcdHold(byte onoff){ set("HOLD", onoff); }
    @Implementation protected void changeLcdAnimal(byte onoff){ set("ANIMAL", onoff); }

    private static void set(String icon, int onoff){
        if(onoff != 0) buffer.add(icon);
        else buffer.remove(icon);
    }

    @Implementation protected void dispLcd1(){ show(); }
    @Implementation protected void dispLcd2(){ show(); }
    @Implementation protected void dispLcd(){ show(); }

    private static void show(){
        icons.clear();
        icons.addAll(buffer);
        print();
    }

    @Implementation protected void dispFloat1(float n, int decimal){ showMain(format(n, decimal) + " kg"); }
    @Implementation protected void dispFloat2(float n, int decimal){ showMain(format(n, decimal) + " lb"); }
    @Implementation protected void dispFloat3(float n, int decimal){ showMain(format(n, decimal) + " oz"); }
    @Implementation protected void dispFloatSub(float n, int decimal){ showSub(format(n, decimal)); }

    private static String format(float n, int decimal){
        return String.format(Locale.ROOT, "%." + decimal + "f", n);
    }

    @Implementation protected void dispString1(String input){ showMain(input + " kg"); }
    @Implementation protected void dispString2(String input){ showMain(input + " lb"); }
    @Implementation protected void dispString3(String input){ showMain(input + " oz"); }
    @Implementation protected void dispStringSub1(String input){ showSub(input + " (1)"); }
    @Implementation protected void dispStringSub2(String input){ showSub(input + " (2)"); }

    @Implementation
    protected void testLcd(int digit){
        showMain(String.valueOf(digit));
    }

    @Implementation
    protected void dispClear(){
        main = "";
        sub = "";
        buffer.clear();
        icons.clear();
        print();
    }

    private static void showMain(String text){
        main = text;
        print();
    }

    private static void showSub(String text){
        sub = text;
        print();
    }

    private static void print(){
        System.out.println("LCD main=" + main + " sub=" + sub + " icons=" + String.join(" ", icons));
    }
}
