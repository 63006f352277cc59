/*
 * Drives a segment LCD through the native LCDUtil library, with each public method wrapping one
 * private native call. Loading the class loads the library, and the constructor initialises the
 * display and starts a countdown self-test. Icon toggles take an on/off int and pass it on as a
 * byte. The float and string methods write to the main or sub display area, and the updateLcd
 * variants call the native display routines. Construction and the self-test share one Handler, so
 * they rely on the constructing thread's Looper.
 */
package com.elveria.scaledemo.utils;

import android.os.Handler;

public class LCDUtil {

    /**
     * Battery levels read by toggleBat. Only BATTLE_LOW and BATTLE_HIGH are matched there;
     * BATTLE_EMPTY and any other value fall to the default case.
     */
    public static final int BATTLE_EMPTY = 0;
    public static final int BATTLE_LOW = 1;
    public static final int BATTLE_HIGH = 2;

    static{
        // Runs once at class initialisation. If the native library cannot be found, the first use
        // of the class fails with UnsatisfiedLinkError, before any native method is reached.
        System.loadLibrary("LCDUtil");
    }

    /**
     * The return value of lightLCD is discarded here, and initLCD can be called later to obtain
     * it. displayTest creates a Handler, so the constructor must run on a thread that has a
     * Looper, or Handler throws a RuntimeException.
     */
    public LCDUtil(){
        lightLCD();
        displayTest();
    }

    //-----------------------------LCD初始化--------------------------------
    private native int lightLCD(); //初始化

    /**
     * Calls the same native initialisation that the constructor already ran, and returns the
     * native status code unchanged.
     */
    public int initLCD(){
        return lightLCD();
    }

    //-----------------------------LCD控制---------------------------------

    private native void changeLcdTriangle0(byte onoff); //控制三角形，onoff表示开关
    /**
     * The int is converted through its decimal text, so 1 gives "1" and then byte 1. Any value
     * outside -128..127, such as 200, makes Byte.parseByte throw NumberFormatException. Every
     * toggle method below converts its argument the same way.
     */
    public void toggleTriangle0(int onoff){
        changeLcdTriangle0(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdTriangle1(byte onoff);
    public void toggleTriangle1(int onoff){
        changeLcdTriangle1(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdTriangle2(byte onoff);
    public void toggleTriangle2(int onoff){
        changeLcdTriangle2(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdTriangle3(byte onoff);
    public void toggleTriangle3(int onoff){
        changeLcdTriangle3(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdTriangle4(byte onoff);
    public void toggleTriangle4(int onoff){
        changeLcdTriangle4(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdTriangle5(byte onoff);
    public void toggleTriangle5(int onoff){
        changeLcdTriangle5(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdTriangle6(int onoff);
    /**
     * This native method takes an int, so the parsed byte is widened back to an int. The range
     * check on the argument still applies.
     */
    public void toggleTriangle6(int onoff){
        changeLcdTriangle6(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdTriangle7(byte onoff);
    public void toggleTriangle7(int onoff){
        changeLcdTriangle7(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdTriangle8(byte onoff);
    public void toggleTriangle8(int onoff){
        changeLcdTriangle8(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdTriangle9(byte onoff);

    private native void changeLcdBf(byte onoff); //控制百分比
    public void togglePercent(int onoff){
        changeLcdBf(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdLb(byte onoff); //控制LB
    public void toggleLb(int onoff){
        changeLcdLb(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdKg(byte onoff); //控制KG
    public void toggleKg(int onoff){
        changeLcdKg(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdStab(byte onoff); //控制STABLE
    public void toggleStab(int onoff){
        changeLcdStab(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdMin(byte onoff); //控制－
    public void toggleMinus(int onoff){
        changeLcdMin(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdNet(byte onoff); //控制NET
    public void toggleNet(int onoff){
        changeLcdNet(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdZero(byte onoff); //控制ZERO
    public void toggleZero(int onoff){
        changeLcdZero(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdPeak(byte onoff); //控制PEAK
    public void togglePeak(int onoff){
        changeLcdPeak(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdAuto(byte onoff); //控制AUTO
    public void toggleAuto(int onoff){
        changeLcdAuto(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdPt(byte onoff); //控制PT

    private native void changeLcdOz(byte onoff); //控制OZ
    public void toggleOz(int onoff){
        changeLcdOz(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdAcc(byte onoff); //控制ACC
    public void toggleAcc(int onoff){
        changeLcdAcc(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdBatFrame(byte onoff);
    private native void changeLcdBatLeft(byte onoff);
    private native void changeLcdBatRight(byte onoff);
    /**
     * The frame segment is always switched on. BATTLE_HIGH lights both halves, BATTLE_LOW lights
     * only the right half, and every other value turns both halves off.
     */
    public void toggleBat(int value){ //控制电池
        changeLcdBatFrame(Byte.parseByte("1"));
        switch (value){
            case BATTLE_HIGH:{
                changeLcdBatLeft(Byte.parseByte("1"));
                changeLcdBatRight(Byte.parseByte("1"));
                break;
            }
            case BATTLE_LOW:{
                changeLcdBatLeft(Byte.parseByte("0"));
                changeLcdBatRight(Byte.parseByte("1"));
                break;
            }
            default:{
                changeLcdBatLeft(Byte.parseByte("0"));
                changeLcdBatRight(Byte.parseByte("0"));
            }
        }
    }

    private native void changeLcdSave(byte onoff); //控制SAVE
    public void toggleSave(int onoff){
        changeLcdSave(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdHi(byte onoff); //控制HI
    public void toggleHigh(int onoff){
        changeLcdHi(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdOk(byte onoff); //控制OK
    public void toggleOk(int onoff){
        changeLcdOk(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdLp(byte onoff); //控制LP
    public void toggleLow(int onoff){
        changeLcdLp(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdHold(byte onoff); //hold
    public void toggleHold(int onoff){
        changeLcdHold(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void changeLcdAnimal(byte onoff); //控制动物图标
    public void toggleAnimal(int onoff){
        changeLcdAnimal(Byte.parseByte(String.valueOf(onoff)));
    }

    private native void dispLcd1(); //显示main和sub的图标
    public void updateLcd1(){
        dispLcd1();
    }

    private native void dispLcd2(); //显示两个状态图标
    public void updateLcd2(){
        dispLcd2();
    }

    private native void dispLcd(); //显示所有图标
    public void updateLcd(){
        dispLcd();
    }

    //-------------------main显示区的float数据处理
    //dispFloat1---kg下显示
    //dispFloat2---lb下显示
    //dispFloat3---oz下显示
    private native void dispFloat1(float n, int decimal);
    /**
     * Always passes 2 as the decimal argument. inputFloat2, inputFloat3 and inputFloatSub do the
     * same.
     */
    public void inputFloat1(float input){
        dispFloat1(input, 2);
    }

    private native void dispFloat2(float n, int decimal);
    public void inputFloat2(float input){
        dispFloat2(input, 2);
    }

    private native void dispFloat3(float n, int decimal);
    public void inputFloat3(float input){
        dispFloat3(input, 2);
    }

    //-------------------sub显示区的float数据处理
    private native void dispFloatSub(float n, int decimal);
    public void inputFloatSub(float input){
        dispFloatSub(input, 2);
    }

    //-------------------main显示区的字符串数据处理
    //dispString1---kg下显示，显示字符必须是大写的
    private native void dispString1(String input);
    /**
     * The input is uppercased before the native call, so a null input throws NullPointerException
     * here. The other string methods below follow the same path.
     */
    public void inputString1(String input){
        dispString1(input.toUpperCase());
    }

    //dispString2---lb下显示
    private native void dispString2(String input);
    public void inputString2(String input){
        dispString2(input.toUpperCase());
    }

    //dispString3---oz下显示
    private native void dispString3(String input);
    public void inputString3(String input){
        dispString3(input.toUpperCase());
    }

    //-------------------sub显示区的字符串数据处理
    private native void dispStringSub1(String input);
    public void inputStringSub1(String input){
        dispStringSub1(input.toUpperCase());
    }

    private native void dispStringSub2(String input);
    public void inputStringSub2(String input){
        dispStringSub2(input.toUpperCase());
    }

    private native void dispClear(); //清空显示

    /**
     * displayTest also calls this to blank the display after its last digit.
     */
    public void clear(){
        dispClear();
    }

    private native void testLcd(int digit);

    /**
     * 显示自检：从9倒数到0，每500毫秒一步，结束后清屏
     */
    private void displayTest(){
        // A Handler built with no arguments binds to the current thread's Looper. Each later step
        // therefore runs on the thread that constructed this object.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            // This countdown counter is shared by every delayed run of the same Runnable instance.
            private int i = 9;
            @Override
            public void run() {
                // The current digit is shown first and then decremented. Starting from 9, the
                // digits 9 down to 0 are shown. After 0 is shown, i becomes -1 and clear runs, so
                // there are nine 500 ms delays, about 4.5 s in total.
                testLcd(i--);
                if(i >= 0)
                    handler.postDelayed(this , 500);
                else clear();
            }
        };
        // The first step runs at once, inside the constructor. Only the later steps are posted to
        // the Handler.
        runnable.run();
    }
}
