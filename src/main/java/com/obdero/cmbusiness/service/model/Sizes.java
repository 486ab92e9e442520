/*
 * Gson model with one fixed String field per image variant, each tied by @SerializedName to a JSON
 * key of the form img_<number>x<number>; getters and setters pass the string through unchanged. A
 * key the JSON sends that has no matching field is dropped, since Gson ignores unknown names, and
 * a field whose key is missing stays null. The Java names turn the lower-case x into X, and the
 * accessors drop the m prefix, so key img_60x40 maps to mImg60X40, getImg60X40 and setImg60X40.
 * For arbitrary keys, SizeListHandMade keeps every entry as a pair instead.
 */
package com.obdero.cmbusiness.service.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills fields reflectively through the implicit no-argument constructor, so every field
 * starts null and stays null unless its key arrives.
 */
public class Sizes {

    /**
     * Fields run in string order of their keys, not numeric order, which is why img_1200x800 comes
     * before img_135x84; the order has no effect on mapping, but keeping it makes a key easy to
     * find.
     */
    @SerializedName("img_100x100")
    private String mImg100X100;
    @SerializedName("img_1200x800")
    private String mImg1200X800;
    @SerializedName("img_1240x455")
    private String mImg1240X455;
    @SerializedName("img_135x84")
    private String mImg135X84;
    @SerializedName("img_140x172")
    private String mImg140X172;
    /**
     * Renaming a field or accessor leaves the JSON mapping intact, because the annotation fixes
     * the key; editing the key string instead makes this value silently stay null.
     */
    @SerializedName("img_149x149")
    private String mImg149X149;
    @SerializedName("img_150x150")
    private String mImg150X150;
    @SerializedName("img_154x102")
    private String mImg154X102;
    @SerializedName("img_156x156")
    private String mImg156X156;
    @SerializedName("img_162x119")
    private String mImg162X119;
    @SerializedName("img_172x113")
    private String mImg172X113;
    @SerializedName("img_172x128")
    private String mImg172X128;
    @SerializedName("img_192x192")
    private String mImg192X192;
    @SerializedName("img_201x320")
    private String mImg201X320;
    @SerializedName("img_210x131")
    private String mImg210X131;
    /**
     * img_2200x1466 falls between img_210x131 and img_221x146 because keys compare character by
     * character: after img_2, 1 before 2 puts img_210 first, and after img_22, 0 before 1 puts
     * img_2200 ahead of img_221.
     */
    @SerializedName("img_2200x1466")
    private String mImg2200X1466;
    @SerializedName("img_221x146")
    private String mImg221X146;
    @SerializedName("img_222x147")
    private String mImg222X147;
    @SerializedName("img_243x160")
    private String mImg243X160;
    @SerializedName("img_260x196")
    private String mImg260X196;
    @SerializedName("img_290x190")
    private String mImg290X190;
    @SerializedName("img_300x240")
    private String mImg300X240;
    @SerializedName("img_310x250")
    private String mImg310X250;
    @SerializedName("img_317x198")
    private String mImg317X198;
    @SerializedName("img_347x219")
    private String mImg347X219;
    @SerializedName("img_374x246")
    private String mImg374X246;
    @SerializedName("img_400x267")
    private String mImg400X267;
    @SerializedName("img_400x516")
    private String mImg400X516;
    @SerializedName("img_403x266")
    private String mImg403X266;
    /**
     * A JSON number under one of these keys is still read into the String field, because Gson's
     * string handling accepts numbers; an object value fails the parse.
     */
    @SerializedName("img_434x434")
    private String mImg434X434;
    @SerializedName("img_492x324")
    private String mImg492X324;
    @SerializedName("img_502x263")
    private String mImg502X263;
    @SerializedName("img_502x334")
    private String mImg502X334;
    @SerializedName("img_552x364")
    private String mImg552X364;
    @SerializedName("img_600x960")
    private String mImg600X960;
    /**
     * img_60x40 follows img_600x960 for the same reason: after img_60, the 0 of 600 sorts before
     * the x of 60x40.
     */
    @SerializedName("img_60x40")
    private String mImg60X40;
    @SerializedName("img_641x400")
    private String mImg641X400;
    @SerializedName("img_642x416")
    private String mImg642X416;
    @SerializedName("img_757x498")
    private String mImg757X498;
    @SerializedName("img_770x433")
    private String mImg770X433;
    /**
     * img_800x1066 precedes img_800x533 since 1 sorts before 5 after img_800x.
     */
    @SerializedName("img_800x1066")
    private String mImg800X1066;
    @SerializedName("img_800x533")
    private String mImg800X533;
    @SerializedName("img_818x455")
    private String mImg818X455;
    @SerializedName("img_905x603")
    private String mImg905X603;
    /**
     * img_924x519 sorts last because 9 is the highest leading digit among the keys and 2 beats the
     * 0 of img_905x603.
     */
    @SerializedName("img_924x519")
    private String mImg924X519;

    /**
     * Returns null when the JSON had no img_100x100 key; no default is substituted.
     */
    public String getImg100X100() {
        return mImg100X100;
    }

    /**
     * Stores the reference as given, including null or an empty string; nothing checks its
     * content.
     */
    public void setImg100X100(String Img100X100) {
        mImg100X100 = Img100X100;
    }

    public String getImg1200X800() {
        return mImg1200X800;
    }

    public void setImg1200X800(String Img1200X800) {
        mImg1200X800 = Img1200X800;
    }

    public String getImg1240X455() {
        return mImg1240X455;
    }

    public void setImg1240X455(String Img1240X455) {
        mImg1240X455 = Img1240X455;
    }

    public String getImg135X84() {
        return mImg135X84;
    }

    public void setImg135X84(String Img135X84) {
        mImg135X84 = Img135X84;
    }

    public String getImg140X172() {
        return mImg140X172;
    }

    public void setImg140X172(String Img140X172) {
        mImg140X172 = Img140X172;
    }

    public String getImg149X149() {
        return mImg149X149;
    }

    public void setImg149X149(String Img149X149) {
        mImg149X149 = Img149X149;
    }

    /**
     * Getters return the stored String itself; Strings are immutable, so callers cannot change
     * this object through it.
     */
    public String getImg150X150() {
        return mImg150X150;
    }

    public void setImg150X150(String Img150X150) {
        mImg150X150 = Img150X150;
    }

    public String getImg154X102() {
        return mImg154X102;
    }

    public void setImg154X102(String Img154X102) {
        mImg154X102 = Img154X102;
    }

    public String getImg156X156() {
        return mImg156X156;
    }

    public void setImg156X156(String Img156X156) {
        mImg156X156 = Img156X156;
    }

    public String getImg162X119() {
        return mImg162X119;
    }

    public void setImg162X119(String Img162X119) {
        mImg162X119 = Img162X119;
    }

    public String getImg172X113() {
        return mImg172X113;
    }

    public void setImg172X113(String Img172X113) {
        mImg172X113 = Img172X113;
    }

    public String getImg172X128() {
        return mImg172X128;
    }

    public void setImg172X128(String Img172X128) {
        mImg172X128 = Img172X128;
    }

    public String getImg192X192() {
        return mImg192X192;
    }

    public void setImg192X192(String Img192X192) {
        mImg192X192 = Img192X192;
    }

    public String getImg201X320() {
        return mImg201X320;
    }

    public void setImg201X320(String Img201X320) {
        mImg201X320 = Img201X320;
    }

    public String getImg210X131() {
        return mImg210X131;
    }

    public void setImg210X131(String Img210X131) {
        mImg210X131 = Img210X131;
    }

    /**
     * As with every getter here, the result may be null, so guard before calling string methods on
     * it.
     */
    public String getImg2200X1466() {
        return mImg2200X1466;
    }

    public void setImg2200X1466(String Img2200X1466) {
        mImg2200X1466 = Img2200X1466;
    }

    public String getImg221X146() {
        return mImg221X146;
    }

    public void setImg221X146(String Img221X146) {
        mImg221X146 = Img221X146;
    }

    public String getImg222X147() {
        return mImg222X147;
    }

    public void setImg222X147(String Img222X147) {
        mImg222X147 = Img222X147;
    }

    public String getImg243X160() {
        return mImg243X160;
    }

    public void setImg243X160(String Img243X160) {
        mImg243X160 = Img243X160;
    }

    public String getImg260X196() {
        return mImg260X196;
    }

    public void setImg260X196(String Img260X196) {
        mImg260X196 = Img260X196;
    }

    public String getImg290X190() {
        return mImg290X190;
    }

    public void setImg290X190(String Img290X190) {
        mImg290X190 = Img290X190;
    }

    public String getImg300X240() {
        return mImg300X240;
    }

    public void setImg300X240(String Img300X240) {
        mImg300X240 = Img300X240;
    }

    public String getImg310X250() {
        return mImg310X250;
    }

    public void setImg310X250(String Img310X250) {
        mImg310X250 = Img310X250;
    }

    public String getImg317X198() {
        return mImg317X198;
    }

    public void setImg317X198(String Img317X198) {
        mImg317X198 = Img317X198;
    }

    public String getImg347X219() {
        return mImg347X219;
    }

    public void setImg347X219(String Img347X219) {
        mImg347X219 = Img347X219;
    }

    public String getImg374X246() {
        return mImg374X246;
    }

    public void setImg374X246(String Img374X246) {
        mImg374X246 = Img374X246;
    }

    public String getImg400X267() {
        return mImg400X267;
    }

    public void setImg400X267(String Img400X267) {
        mImg400X267 = Img400X267;
    }

    public String getImg400X516() {
        return mImg400X516;
    }

    public void setImg400X516(String Img400X516) {
        mImg400X516 = Img400X516;
    }

    public String getImg403X266() {
        return mImg403X266;
    }

    public void setImg403X266(String Img403X266) {
        mImg403X266 = Img403X266;
    }

    public String getImg434X434() {
        return mImg434X434;
    }

    public void setImg434X434(String Img434X434) {
        mImg434X434 = Img434X434;
    }

    public String getImg492X324() {
        return mImg492X324;
    }

    public void setImg492X324(String Img492X324) {
        mImg492X324 = Img492X324;
    }

    public String getImg502X263() {
        return mImg502X263;
    }

    public void setImg502X263(String Img502X263) {
        mImg502X263 = Img502X263;
    }

    public String getImg502X334() {
        return mImg502X334;
    }

    public void setImg502X334(String Img502X334) {
        mImg502X334 = Img502X334;
    }

    public String getImg552X364() {
        return mImg552X364;
    }

    public void setImg552X364(String Img552X364) {
        mImg552X364 = Img552X364;
    }

    public String getImg600X960() {
        return mImg600X960;
    }

    public void setImg600X960(String Img600X960) {
        mImg600X960 = Img600X960;
    }

    /**
     * getImg60X40 and getImg600X960 differ only by one zero, so check the full name when choosing
     * between them.
     */
    public String getImg60X40() {
        return mImg60X40;
    }

    public void setImg60X40(String Img60X40) {
        mImg60X40 = Img60X40;
    }

    public String getImg641X400() {
        return mImg641X400;
    }

    public void setImg641X400(String Img641X400) {
        mImg641X400 = Img641X400;
    }

    public String getImg642X416() {
        return mImg642X416;
    }

    public void setImg642X416(String Img642X416) {
        mImg642X416 = Img642X416;
    }

    public String getImg757X498() {
        return mImg757X498;
    }

    public void setImg757X498(String Img757X498) {
        mImg757X498 = Img757X498;
    }

    public String getImg770X433() {
        return mImg770X433;
    }

    public void setImg770X433(String Img770X433) {
        mImg770X433 = Img770X433;
    }

    public String getImg800X1066() {
        return mImg800X1066;
    }

    /**
     * Setters only change this object; nothing in this class writes it back out, so an edit is
     * seen only by holders of the same instance.
     */
    public void setImg800X1066(String Img800X1066) {
        mImg800X1066 = Img800X1066;
    }

    public String getImg800X533() {
        return mImg800X533;
    }

    public void setImg800X533(String Img800X533) {
        mImg800X533 = Img800X533;
    }

    public String getImg818X455() {
        return mImg818X455;
    }

    public void setImg818X455(String Img818X455) {
        mImg818X455 = Img818X455;
    }

    public String getImg905X603() {
        return mImg905X603;
    }

    public void setImg905X603(String Img905X603) {
        mImg905X603 = Img905X603;
    }

    /**
     * Last key in string order; a new key that sorts after img_924x519 would go below this pair of
     * accessors.
     */
    public String getImg924X519() {
        return mImg924X519;
    }

    public void setImg924X519(String Img924X519) {
        mImg924X519 = Img924X519;
    }
}
