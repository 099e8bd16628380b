/*
 * Pairs attribute id arrays with the slot numbers used to read them: STYLEABLE_n is an int[] of
 * resource ids in a fixed order, and STYLEABLE_n_INDEX_k is the int k, naming position k of that
 * same array. The pairing exists only in the names, so an index constant means something only
 * against its own array; used on another array it reaches a different id or runs past the end. The
 * numeric arrays are literals written into the source, while the shape tables at the end take both
 * their arrays and their positions from the Material library's generated R class. The class
 * declares no methods and holds only static final fields.
 */
package app.resources;

import com.google.android.material.R;

/**
 * Attribute id arrays and, for each one, the positions of its attributes
 * within the array.
 */
public final class ResourceIds {

    /**
     * A compile-time constant: javac copies the value 1 into any class that reads it, so a changed
     * number here reaches callers only once they are recompiled. Slot 1 of STYLEABLE_33 holds
     * 16842902.
     */
    public static final int STYLEABLE_33_INDEX_1 = 1;
    /**
     * Declarations are interleaved across arrays rather than grouped. The number after STYLEABLE_
     * picks the array and the number after INDEX_ picks the slot, here slot 5 of STYLEABLE_4,
     * which holds 2130903131.
     */
    public static final int STYLEABLE_4_INDEX_5 = 5;
    /**
     * STYLEABLE_5 holds 42 ids, so its valid slots run from 0 to 41; slot 40 holds 2130904150. A
     * value of 42 or more would throw ArrayIndexOutOfBoundsException if used to index the array
     * directly.
     */
    public static final int STYLEABLE_5_INDEX_40 = 40;
    public static final int STYLEABLE_12_INDEX_7 = 7;
    public static final int STYLEABLE_20_INDEX_4 = 4;
    /**
     * STYLEABLE_35 is the longest array here, with 65 ids at slots 0 to 64; slot 51 holds
     * 2130903852.
     */
    public static final int STYLEABLE_35_INDEX_51 = 51;
    public static final int STYLEABLE_4_INDEX_6 = 6;
    /**
     * Slot 41 is the last of STYLEABLE_5's 42 entries and holds 2130904154. Adding or removing an
     * id ahead of it in the array would move that id, and this constant would then name a
     * different attribute or no slot at all.
     */
    public static final int STYLEABLE_5_INDEX_41 = 41;
    public static final int STYLEABLE_12_INDEX_8 = 8;
    /**
     * Slot 6 of STYLEABLE_20 holds 2130903878. The same number means a different attribute in
     * another array: STYLEABLE_4_INDEX_6, also 6, reaches 2130903132.
     */
    public static final int STYLEABLE_20_INDEX_6 = 6;
    /**
     * Slot 0 of STYLEABLE_31 holds 16843039, which is also slot 0 of STYLEABLE_4, slot 4 of
     * STYLEABLE_5 and slot 2 of STYLEABLE_35. One attribute therefore has a different position in
     * each array, and a lookup must use the constant named for the array the values were obtained
     * with.
     */
    public static final int STYLEABLE_31_INDEX_0 = 0;
    public static final int STYLEABLE_35_INDEX_0 = 0;
    public static final int STYLEABLE_35_INDEX_52 = 52;
    public static final int STYLEABLE_4_INDEX_7 = 7;
    public static final int STYLEABLE_12_INDEX_9 = 9;
    public static final int STYLEABLE_20_INDEX_7 = 7;
    public static final int STYLEABLE_31_INDEX_1 = 1;
    public static final int STYLEABLE_35_INDEX_1 = 1;
    public static final int STYLEABLE_35_INDEX_53 = 53;
    public static final int STYLEABLE_4_INDEX_8 = 8;
    public static final int STYLEABLE_6_INDEX_0 = 0;
    public static final int STYLEABLE_12_INDEX_10 = 10;
    public static final int STYLEABLE_20_INDEX_8 = 8;
    public static final int STYLEABLE_31_INDEX_2 = 2;
    public static final int STYLEABLE_35_INDEX_2 = 2;
    public static final int STYLEABLE_35_INDEX_54 = 54;
    public static final int STYLEABLE_4_INDEX_9 = 9;
    public static final int STYLEABLE_6_INDEX_1 = 1;
    public static final int STYLEABLE_12_INDEX_11 = 11;
    public static final int STYLEABLE_20_INDEX_9 = 9;
    public static final int STYLEABLE_31_INDEX_3 = 3;
    public static final int STYLEABLE_35_INDEX_3 = 3;
    /**
     * Slot 57 of STYLEABLE_35 holds 2130904060. It is the first of five consecutive ids,
     * 2130904060 to 2130904064, at slots 57 to 61, which STYLEABLE_35_INDEX_57 through
     * STYLEABLE_35_INDEX_61 name in turn.
     */
    public static final int STYLEABLE_35_INDEX_57 = 57;
    public static final int STYLEABLE_4_INDEX_10 = 10;
    public static final int STYLEABLE_6_INDEX_2 = 2;
    public static final int STYLEABLE_12_INDEX_12 = 12;
    public static final int STYLEABLE_31_INDEX_4 = 4;
    public static final int STYLEABLE_35_INDEX_4 = 4;
    public static final int STYLEABLE_35_INDEX_58 = 58;
    public static final int STYLEABLE_4_INDEX_11 = 11;
    public static final int STYLEABLE_6_INDEX_3 = 3;
    /**
     * STYLEABLE_12 has 17 entries. Slot 15 holds 2130904018, and slot 16, the last, holds
     * 2130904230.
     */
    public static final int STYLEABLE_12_INDEX_15 = 15;
    /**
     * STYLEABLE_21 opens with 16843191 to 16843194, the same four ids that STYLEABLE_18 holds at
     * slots 1 to 4. For these attributes the two arrays' indices differ by one:
     * STYLEABLE_21_INDEX_0 matches slot 1 of STYLEABLE_18.
     */
    public static final int STYLEABLE_21_INDEX_0 = 0;
    public static final int STYLEABLE_31_INDEX_5 = 5;
    public static final int STYLEABLE_35_INDEX_5 = 5;
    public static final int STYLEABLE_35_INDEX_59 = 59;
    public static final int STYLEABLE_4_INDEX_12 = 12;
    public static final int STYLEABLE_6_INDEX_4 = 4;
    public static final int STYLEABLE_12_INDEX_16 = 16;
    public static final int STYLEABLE_21_INDEX_1 = 1;
    public static final int STYLEABLE_31_INDEX_6 = 6;
    public static final int STYLEABLE_35_INDEX_6 = 6;
    public static final int STYLEABLE_35_INDEX_60 = 60;
    public static final int STYLEABLE_4_INDEX_13 = 13;
    public static final int STYLEABLE_6_INDEX_5 = 5;
    public static final int STYLEABLE_21_INDEX_2 = 2;
    public static final int STYLEABLE_31_INDEX_7 = 7;
    public static final int STYLEABLE_35_INDEX_7 = 7;
    public static final int STYLEABLE_35_INDEX_61 = 61;
    public static final int STYLEABLE_4_INDEX_14 = 14;
    public static final int STYLEABLE_6_INDEX_6 = 6;
    /**
     * STYLEABLE_13 has a single id, 2130903127, so 0 is its only valid slot. The same id is slot 0
     * of STYLEABLE_11, which adds 2130903128 at slot 1.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_21_INDEX_3 = 3;
    public static final int STYLEABLE_35_INDEX_8 = 8;
    public static final int STYLEABLE_35_INDEX_62 = 62;
    public static final int STYLEABLE_4_INDEX_15 = 15;
    public static final int STYLEABLE_21_INDEX_4 = 4;
    /**
     * STYLEABLE_32 holds 26 ids starting at 2130904091. The ids skip 2130904104 and 2130904115, so
     * a slot cannot be found by subtracting the first id: slot 13 holds 2130904105, and slot 23
     * holds 2130904116.
     */
    public static final int STYLEABLE_32_INDEX_0 = 0;
    public static final int STYLEABLE_35_INDEX_9 = 9;
    public static final int STYLEABLE_35_INDEX_63 = 63;
    public static final int STYLEABLE_4_INDEX_16 = 16;
    public static final int STYLEABLE_7_INDEX_0 = 0;
    public static final int STYLEABLE_14_INDEX_0 = 0;
    public static final int STYLEABLE_21_INDEX_5 = 5;
    public static final int STYLEABLE_32_INDEX_1 = 1;
    public static final int STYLEABLE_35_INDEX_10 = 10;
    public static final int STYLEABLE_35_INDEX_64 = 64;
    public static final int STYLEABLE_7_INDEX_1 = 1;
    public static final int STYLEABLE_14_INDEX_1 = 1;
    public static final int STYLEABLE_21_INDEX_6 = 6;
    public static final int STYLEABLE_32_INDEX_2 = 2;
    public static final int STYLEABLE_35_INDEX_11 = 11;
    /**
     * Slot 0 of STYLEABLE_5 holds 16842804. The same id also opens STYLEABLE_26 and STYLEABLE_36,
     * so it sits at index 0 in all three arrays.
     */
    public static final int STYLEABLE_5_INDEX_0 = 0;
    public static final int STYLEABLE_21_INDEX_7 = 7;
    public static final int STYLEABLE_32_INDEX_3 = 3;
    public static final int STYLEABLE_35_INDEX_12 = 12;
    public static final int STYLEABLE_36_INDEX_0 = 0;
    public static final int STYLEABLE_5_INDEX_1 = 1;
    public static final int STYLEABLE_8_INDEX_0 = 0;
    public static final int STYLEABLE_15_INDEX_0 = 0;
    public static final int STYLEABLE_21_INDEX_8 = 8;
    public static final int STYLEABLE_32_INDEX_4 = 4;
    public static final int STYLEABLE_35_INDEX_13 = 13;
    public static final int STYLEABLE_36_INDEX_1 = 1;
    public static final int STYLEABLE_5_INDEX_2 = 2;
    /**
     * Slot 1 of STYLEABLE_8 holds 2130903700. That id is the only entry of STYLEABLE_28, where it
     * is read at index 0 instead.
     */
    public static final int STYLEABLE_8_INDEX_1 = 1;
    public static final int STYLEABLE_15_INDEX_1 = 1;
    public static final int STYLEABLE_21_INDEX_9 = 9;
    public static final int STYLEABLE_32_INDEX_5 = 5;
    public static final int STYLEABLE_35_INDEX_14 = 14;
    public static final int STYLEABLE_36_INDEX_2 = 2;
    public static final int STYLEABLE_5_INDEX_3 = 3;
    public static final int STYLEABLE_8_INDEX_2 = 2;
    public static final int STYLEABLE_15_INDEX_2 = 2;
    public static final int STYLEABLE_32_INDEX_6 = 6;
    public static final int STYLEABLE_35_INDEX_15 = 15;
    public static final int STYLEABLE_5_INDEX_4 = 4;
    /**
     * STYLEABLE_22 and STYLEABLE_23 hold the same two ids in the same order, so their index
     * constants agree slot for slot. They are still separate arrays, and a write to an element of
     * one does not reach the other.
     */
    public static final int STYLEABLE_22_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_7 = 7;
    public static final int STYLEABLE_35_INDEX_16 = 16;
    public static final int STYLEABLE_5_INDEX_5 = 5;
    public static final int STYLEABLE_9_INDEX_0 = 0;
    public static final int STYLEABLE_16_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_1 = 1;
    public static final int STYLEABLE_32_INDEX_8 = 8;
    public static final int STYLEABLE_35_INDEX_17 = 17;
    public static final int STYLEABLE_5_INDEX_6 = 6;
    public static final int STYLEABLE_9_INDEX_1 = 1;
    public static final int STYLEABLE_16_INDEX_1 = 1;
    public static final int STYLEABLE_32_INDEX_9 = 9;
    public static final int STYLEABLE_35_INDEX_18 = 18;
    public static final int STYLEABLE_5_INDEX_7 = 7;
    public static final int STYLEABLE_9_INDEX_2 = 2;
    public static final int STYLEABLE_16_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_10 = 10;
    public static final int STYLEABLE_35_INDEX_19 = 19;
    public static final int STYLEABLE_5_INDEX_8 = 8;
    public static final int STYLEABLE_9_INDEX_3 = 3;
    public static final int STYLEABLE_16_INDEX_3 = 3;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_32_INDEX_11 = 11;
    public static final int STYLEABLE_35_INDEX_20 = 20;
    public static final int STYLEABLE_5_INDEX_9 = 9;
    public static final int STYLEABLE_9_INDEX_4 = 4;
    public static final int STYLEABLE_32_INDEX_12 = 12;
    public static final int STYLEABLE_35_INDEX_21 = 21;
    public static final int STYLEABLE_5_INDEX_10 = 10;
    public static final int STYLEABLE_9_INDEX_5 = 5;
    public static final int STYLEABLE_17_INDEX_0 = 0;
    /**
     * STYLEABLE_24 consists only of 2130903993 and 2130903996. The same pair sits at slots 16 and
     * 17 of STYLEABLE_4, 37 and 38 of STYLEABLE_5, 13 and 14 of STYLEABLE_12, 17 and 18 of
     * STYLEABLE_18, and 55 and 56 of STYLEABLE_35.
     */
    public static final int STYLEABLE_24_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_13 = 13;
    public static final int STYLEABLE_35_INDEX_22 = 22;
    public static final int STYLEABLE_5_INDEX_11 = 11;
    public static final int STYLEABLE_9_INDEX_6 = 6;
    public static final int STYLEABLE_24_INDEX_1 = 1;
    public static final int STYLEABLE_32_INDEX_14 = 14;
    public static final int STYLEABLE_35_INDEX_23 = 23;
    public static final int STYLEABLE_5_INDEX_12 = 12;
    public static final int STYLEABLE_9_INDEX_7 = 7;
    public static final int STYLEABLE_18_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_15 = 15;
    public static final int STYLEABLE_35_INDEX_24 = 24;
    public static final int STYLEABLE_5_INDEX_13 = 13;
    public static final int STYLEABLE_9_INDEX_8 = 8;
    public static final int STYLEABLE_18_INDEX_1 = 1;
    /**
     * STYLEABLE_25 and STYLEABLE_26 differ only at slot 0, where they hold 16843958 and 16842804.
     * Slots 1 and 2 hold the same ids in both arrays.
     */
    public static final int STYLEABLE_25_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_16 = 16;
    public static final int STYLEABLE_35_INDEX_25 = 25;
    /**
     * STYLEABLE_1 has eight ids at slots 0 to 7. The id at slot 0, 16842964, is also slot 0 of
     * STYLEABLE_18.
     */
    public static final int STYLEABLE_1_INDEX_0 = 0;
    public static final int STYLEABLE_5_INDEX_14 = 14;
    public static final int STYLEABLE_9_INDEX_9 = 9;
    public static final int STYLEABLE_18_INDEX_2 = 2;
    public static final int STYLEABLE_25_INDEX_1 = 1;
    public static final int STYLEABLE_32_INDEX_17 = 17;
    public static final int STYLEABLE_35_INDEX_26 = 26;
    public static final int STYLEABLE_1_INDEX_1 = 1;
    public static final int STYLEABLE_5_INDEX_15 = 15;
    public static final int STYLEABLE_9_INDEX_10 = 10;
    public static final int STYLEABLE_18_INDEX_3 = 3;
    public static final int STYLEABLE_25_INDEX_2 = 2;
    public static final int STYLEABLE_32_INDEX_18 = 18;
    public static final int STYLEABLE_35_INDEX_27 = 27;
    public static final int STYLEABLE_1_INDEX_2 = 2;
    public static final int STYLEABLE_5_INDEX_16 = 16;
    public static final int STYLEABLE_9_INDEX_11 = 11;
    public static final int STYLEABLE_18_INDEX_4 = 4;
    public static final int STYLEABLE_32_INDEX_19 = 19;
    public static final int STYLEABLE_35_INDEX_28 = 28;
    public static final int STYLEABLE_1_INDEX_3 = 3;
    public static final int STYLEABLE_5_INDEX_17 = 17;
    public static final int STYLEABLE_9_INDEX_12 = 12;
    public static final int STYLEABLE_18_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_20 = 20;
    public static final int STYLEABLE_35_INDEX_29 = 29;
    public static final int STYLEABLE_1_INDEX_4 = 4;
    public static final int STYLEABLE_5_INDEX_18 = 18;
    public static final int STYLEABLE_9_INDEX_13 = 13;
    public static final int STYLEABLE_18_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_32_INDEX_21 = 21;
    public static final int STYLEABLE_35_INDEX_30 = 30;
    public static final int STYLEABLE_1_INDEX_5 = 5;
    public static final int STYLEABLE_5_INDEX_19 = 19;
    public static final int STYLEABLE_9_INDEX_14 = 14;
    public static final int STYLEABLE_18_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_2 = 2;
    public static final int STYLEABLE_32_INDEX_22 = 22;
    public static final int STYLEABLE_35_INDEX_31 = 31;
    public static final int STYLEABLE_1_INDEX_6 = 6;
    public static final int STYLEABLE_5_INDEX_20 = 20;
    public static final int STYLEABLE_9_INDEX_15 = 15;
    public static final int STYLEABLE_18_INDEX_8 = 8;
    public static final int STYLEABLE_32_INDEX_23 = 23;
    public static final int STYLEABLE_35_INDEX_32 = 32;
    public static final int STYLEABLE_1_INDEX_7 = 7;
    public static final int STYLEABLE_5_INDEX_21 = 21;
    public static final int STYLEABLE_9_INDEX_16 = 16;
    public static final int STYLEABLE_18_INDEX_9 = 9;
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_24 = 24;
    public static final int STYLEABLE_35_INDEX_33 = 33;
    public static final int STYLEABLE_5_INDEX_22 = 22;
    public static final int STYLEABLE_9_INDEX_17 = 17;
    public static final int STYLEABLE_18_INDEX_10 = 10;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_32_INDEX_25 = 25;
    public static final int STYLEABLE_35_INDEX_34 = 34;
    public static final int STYLEABLE_2_INDEX_0 = 0;
    public static final int STYLEABLE_5_INDEX_23 = 23;
    public static final int STYLEABLE_9_INDEX_18 = 18;
    public static final int STYLEABLE_18_INDEX_11 = 11;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_35_INDEX_35 = 35;
    public static final int STYLEABLE_2_INDEX_1 = 1;
    public static final int STYLEABLE_5_INDEX_24 = 24;
    public static final int STYLEABLE_9_INDEX_19 = 19;
    public static final int STYLEABLE_18_INDEX_12 = 12;
    /**
     * Slot 0 of STYLEABLE_33 holds 16842901, which is slot 1 of STYLEABLE_5. Likewise, 16842904 is
     * slot 3 here and slot 2 there.
     */
    public static final int STYLEABLE_33_INDEX_0 = 0;
    public static final int STYLEABLE_35_INDEX_36 = 36;
    public static final int STYLEABLE_5_INDEX_25 = 25;
    public static final int STYLEABLE_18_INDEX_13 = 13;
    public static final int STYLEABLE_28_INDEX_0 = 0;
    public static final int STYLEABLE_35_INDEX_37 = 37;
    public static final int STYLEABLE_3_INDEX_0 = 0;
    public static final int STYLEABLE_5_INDEX_26 = 26;
    public static final int STYLEABLE_10_INDEX_0 = 0;
    public static final int STYLEABLE_18_INDEX_14 = 14;
    public static final int STYLEABLE_33_INDEX_2 = 2;
    public static final int STYLEABLE_35_INDEX_38 = 38;
    public static final int STYLEABLE_3_INDEX_1 = 1;
    public static final int STYLEABLE_5_INDEX_27 = 27;
    public static final int STYLEABLE_10_INDEX_1 = 1;
    public static final int STYLEABLE_18_INDEX_15 = 15;
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_33_INDEX_3 = 3;
    public static final int STYLEABLE_35_INDEX_39 = 39;
    public static final int STYLEABLE_3_INDEX_2 = 2;
    public static final int STYLEABLE_5_INDEX_28 = 28;
    public static final int STYLEABLE_18_INDEX_16 = 16;
    public static final int STYLEABLE_33_INDEX_4 = 4;
    public static final int STYLEABLE_35_INDEX_40 = 40;
    public static final int STYLEABLE_3_INDEX_3 = 3;
    public static final int STYLEABLE_5_INDEX_29 = 29;
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_18_INDEX_19 = 19;
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_33_INDEX_5 = 5;
    public static final int STYLEABLE_35_INDEX_41 = 41;
    public static final int STYLEABLE_3_INDEX_4 = 4;
    public static final int STYLEABLE_5_INDEX_30 = 30;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_18_INDEX_20 = 20;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_33_INDEX_6 = 6;
    public static final int STYLEABLE_35_INDEX_42 = 42;
    public static final int STYLEABLE_3_INDEX_5 = 5;
    public static final int STYLEABLE_5_INDEX_31 = 31;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    public static final int STYLEABLE_33_INDEX_7 = 7;
    public static final int STYLEABLE_35_INDEX_43 = 43;
    public static final int STYLEABLE_3_INDEX_6 = 6;
    public static final int STYLEABLE_5_INDEX_32 = 32;
    public static final int STYLEABLE_12_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_3 = 3;
    public static final int STYLEABLE_33_INDEX_8 = 8;
    public static final int STYLEABLE_35_INDEX_44 = 44;
    public static final int STYLEABLE_5_INDEX_33 = 33;
    public static final int STYLEABLE_12_INDEX_1 = 1;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_4 = 4;
    public static final int STYLEABLE_33_INDEX_9 = 9;
    public static final int STYLEABLE_35_INDEX_45 = 45;
    public static final int STYLEABLE_4_INDEX_0 = 0;
    public static final int STYLEABLE_5_INDEX_34 = 34;
    public static final int STYLEABLE_12_INDEX_2 = 2;
    public static final int STYLEABLE_19_INDEX_2 = 2;
    public static final int STYLEABLE_30_INDEX_5 = 5;
    public static final int STYLEABLE_33_INDEX_10 = 10;
    public static final int STYLEABLE_35_INDEX_46 = 46;
    public static final int STYLEABLE_4_INDEX_1 = 1;
    public static final int STYLEABLE_5_INDEX_35 = 35;
    public static final int STYLEABLE_12_INDEX_3 = 3;
    public static final int STYLEABLE_30_INDEX_6 = 6;
    public static final int STYLEABLE_33_INDEX_12 = 12;
    public static final int STYLEABLE_35_INDEX_47 = 47;
    public static final int STYLEABLE_4_INDEX_2 = 2;
    public static final int STYLEABLE_5_INDEX_36 = 36;
    public static final int STYLEABLE_12_INDEX_4 = 4;
    public static final int STYLEABLE_20_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_7 = 7;
    public static final int STYLEABLE_33_INDEX_14 = 14;
    public static final int STYLEABLE_35_INDEX_48 = 48;
    public static final int STYLEABLE_4_INDEX_3 = 3;
    public static final int STYLEABLE_5_INDEX_37 = 37;
    public static final int STYLEABLE_12_INDEX_5 = 5;
    public static final int STYLEABLE_20_INDEX_2 = 2;
    public static final int STYLEABLE_30_INDEX_8 = 8;
    public static final int STYLEABLE_35_INDEX_49 = 49;
    public static final int STYLEABLE_4_INDEX_4 = 4;
    public static final int STYLEABLE_5_INDEX_39 = 39;
    public static final int STYLEABLE_12_INDEX_6 = 6;
    public static final int STYLEABLE_20_INDEX_3 = 3;
    public static final int STYLEABLE_30_INDEX_9 = 9;
    /**
     * STYLEABLE_34 holds the single id 2130904151, so 0 is its only valid slot.
     */
    public static final int STYLEABLE_34_INDEX_0 = 0;
    public static final int STYLEABLE_35_INDEX_50 = 50;

    /**
     * The ids in this array ascend, and the index constants assume that order. Putting a new id
     * ahead of 2130903414 would push 2130903414 from slot 3 to slot 4, and STYLEABLE_1_INDEX_3
     * would then read the new id. The field is final but the array is not, so a write to an
     * element is seen by every reader of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_1 = {16842964, 16843919, 16844096, 2130903414, 2130903438, 2130903652,
            2130903653, 2130904072};

    public static final int[] STYLEABLE_2 = {2130903650, 2130903651};

    public static final int[] STYLEABLE_3 = {2130903107, 2130903119, 2130903121, 2130903523, 2130903708, 2130903794,
            2130904234};

    /**
     * 18 ids at slots 0 to 17. The ids at slots 16 and 17, 2130903993 and 2130903996, make up the
     * whole of STYLEABLE_24.
     */
    public static final int[] STYLEABLE_4 = {16843039, 16843840, 2130903116, 2130903129, 2130903130, 2130903131,
            2130903132, 2130903133, 2130903135, 2130903136, 2130903137, 2130903502, 2130903807, 2130903809,
            2130903810, 2130903813, 2130903993, 2130903996};

    /**
     * 42 ids. Seven smaller literals, 16842804 to 16843237, fill slots 0 to 6, and 35 larger ones
     * from 2130903195 to 2130904154 follow. The ids ascend throughout, and the STYLEABLE_5_INDEX_
     * constants depend on that order.
     */
    public static final int[] STYLEABLE_5 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130903195, 2130903196, 2130903199, 2130903200, 2130903202, 2130903203, 2130903204, 2130903206,
            2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903217, 2130903218,
            2130903219, 2130903221, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235,
            2130903236, 2130903426, 2130903514, 2130903526, 2130903530, 2130903913, 2130903993, 2130903996,
            2130904018, 2130904150, 2130904154};

    /**
     * Seven ids at slots 0 to 6. The ids 2130903991 and 2130904026 sit at slots 4 and 6 here but
     * at slots 1 and 2 of STYLEABLE_19.
     */
    public static final int[] STYLEABLE_6 = {2130903194, 2130903213, 2130903214, 2130903215, 2130903991, 2130904025,
            2130904026};

    public static final int[] STYLEABLE_7 = {2130903226, 2130903229};

    public static final int[] STYLEABLE_8 = {2130903227, 2130903700, 2130903992};

    /**
     * 20 ids at slots 0 to 19, read through STYLEABLE_9_INDEX_0 to STYLEABLE_9_INDEX_19.
     */
    public static final int[] STYLEABLE_9 = {2130903241, 2130903242, 2130903305, 2130903440, 2130903441, 2130903442,
            2130903443, 2130903444, 2130903445, 2130903446, 2130903449, 2130903498, 2130903711, 2130903981,
            2130903983, 2130904073, 2130904175, 2130904177, 2130904178, 2130904188};

    public static final int[] STYLEABLE_10 = {2130903594, 2130903595};

    public static final int[] STYLEABLE_11 = {2130903127, 2130903128};

    /**
     * 17 ids. 16842766 at slot 0 also opens STYLEABLE_35. The ids 2130903116 and 2130903117 at
     * slots 1 and 2 reappear at slots 4 and 5 of STYLEABLE_31 and at slots 6 and 7 of
     * STYLEABLE_18.
     */
    public static final int[] STYLEABLE_12 = {16842766, 2130903116, 2130903117, 2130903138, 2130903414, 2130903426,
            2130903455, 2130903456, 2130903514, 2130903524, 2130903710, 2130903869, 2130903913, 2130903993,
            2130903996, 2130904018, 2130904230};

    public static final int[] STYLEABLE_13 = {2130903127};

    public static final int[] STYLEABLE_14 = {2130903568, 2130903656};

    public static final int[] STYLEABLE_15 = {16843017, 16843264, 2130903499};

    /**
     * Four consecutive ids, 2130903109 to 2130903112, so slot k holds 2130903109 plus k. That rule
     * does not carry over to arrays with gaps such as STYLEABLE_32.
     */
    public static final int[] STYLEABLE_16 = {2130903109, 2130903110, 2130903111, 2130903112};

    public static final int[] STYLEABLE_17 = {16843296};

    /**
     * 21 ids at slots 0 to 20. Slots 19 and 20 hold 2130904074 and 2130904075.
     */
    public static final int[] STYLEABLE_18 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116,
            2130903117, 2130903314, 2130903414, 2130903525, 2130903527, 2130903528, 2130903529, 2130903531,
            2130903532, 2130903913, 2130903993, 2130903996, 2130904074, 2130904075};

    public static final int[] STYLEABLE_19 = {2130903193, 2130903991, 2130904026};

    public static final int[] STYLEABLE_20 = {16843277, 2130903372, 2130903373, 2130903374, 2130903375, 2130903792,
            2130903878, 2130904255, 2130904256, 2130904257};

    /**
     * Ten ids at slots 0 to 9. The first four are shared with STYLEABLE_18, where each sits one
     * slot further along.
     */
    public static final int[] STYLEABLE_21 = {16843191, 16843192, 16843193, 16843194, 2130903552, 2130903561,
            2130903562, 2130903569, 2130903570, 2130903574};

    public static final int[] STYLEABLE_22 = {2130903168, 2130904231};

    public static final int[] STYLEABLE_23 = {2130903168, 2130904231};

    public static final int[] STYLEABLE_24 = {2130903993, 2130903996};

    public static final int[] STYLEABLE_25 = {16843958, 16844159, 2130903655};

    public static final int[] STYLEABLE_26 = {16842804, 16844159, 2130903655};

    public static final int[] STYLEABLE_27 = {2130903787, 2130904079, 2130904176};

    public static final int[] STYLEABLE_28 = {2130903700};

    public static final int[] STYLEABLE_29 = {2130903134};

    /**
     * Ten ids at slots 0 to 9, with 2130903314 absent from the run. Slots 0 to 4 hold 2130903309
     * plus the slot, and slots 5 to 9 hold 2130903310 plus the slot; for example, slot 5 holds
     * 2130903315.
     */
    public static final int[] STYLEABLE_30 = {2130903309, 2130903310, 2130903311, 2130903312, 2130903313, 2130903315,
            2130903316, 2130903317, 2130903318, 2130903319};

    public static final int[] STYLEABLE_31 = {16843039, 2130903074, 2130903090, 2130903113, 2130903116, 2130903117,
            2130903414, 2130903706};

    /**
     * 26 ids at slots 0 to 25, running from 2130904091 to 2130904118.
     */
    public static final int[] STYLEABLE_32 = {2130904091, 2130904092, 2130904093, 2130904094, 2130904095, 2130904096,
            2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904105,
            2130904106, 2130904107, 2130904108, 2130904109, 2130904110, 2130904111, 2130904112, 2130904113,
            2130904114, 2130904116, 2130904117, 2130904118};

    /**
     * 16 ids at slots 0 to 15. Twelve smaller literals come first, followed by four larger ones:
     * 2130903487, 2130903496, 2130904125 and 2130904153.
     */
    public static final int[] STYLEABLE_33 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130903487, 2130903496, 2130904125, 2130904153};

    public static final int[] STYLEABLE_34 = {2130904151};

    /**
     * 65 ids at slots 0 to 64. Five smaller literals come first, then runs of consecutive ids such
     * as 2130903144 to 2130903154 at slots 5 to 15. Within that run, the slot is 5 plus the id
     * minus 2130903144: for 2130903154 this gives 15.
     */
    public static final int[] STYLEABLE_35 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130903144, 2130903145,
            2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153,
            2130903154, 2130903320, 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903418,
            2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903428, 2130903429, 2130903430,
            2130903431, 2130903432, 2130903433, 2130903434, 2130903439, 2130903509, 2130903510, 2130903511,
            2130903512, 2130903517, 2130903518, 2130903519, 2130903520, 2130903817, 2130903818, 2130903819,
            2130903820, 2130903821, 2130903850, 2130903851, 2130903852, 2130903864, 2130903865, 2130903866,
            2130903993, 2130903996, 2130904060, 2130904061, 2130904062, 2130904063, 2130904064, 2130904083,
            2130904084, 2130904085};

    /**
     * Three ids: 16842804 followed by 2130903424 and 2130903425, read with STYLEABLE_36_INDEX_0 to
     * STYLEABLE_36_INDEX_2.
     */
    public static final int[] STYLEABLE_36 = {16842804, 2130903424, 2130903425};

    /**
     * The shape attributes shape.ShapeAppearanceModel reads: Material's ShapeAppearance and MaterialShape
     * styleables and their positions, as aapt numbers them for this build.
     */
    public static final int[] shapeAppearance = R.styleable.ShapeAppearance;
    /**
     * The position of cornerFamily inside the shapeAppearance array. It comes from Material's R
     * rather than from a literal, so it follows whatever numbering the library being built against
     * assigns. It has meaning only against shapeAppearance, not against the STYLEABLE_n arrays
     * above.
     */
    public static final int shapeAppearanceCornerFamily = R.styleable.ShapeAppearance_cornerFamily;
    /**
     * The four per-corner family positions sit in the same array as the shared cornerFamily, so
     * one TypedArray obtained with shapeAppearance answers all of them.
     */
    public static final int shapeAppearanceCornerFamilyTopLeft = R.styleable.ShapeAppearance_cornerFamilyTopLeft;
    public static final int shapeAppearanceCornerFamilyTopRight = R.styleable.ShapeAppearance_cornerFamilyTopRight;
    public static final int shapeAppearanceCornerFamilyBottomRight = R.styleable.ShapeAppearance_cornerFamilyBottomRight;
    public static final int shapeAppearanceCornerFamilyBottomLeft = R.styleable.ShapeAppearance_cornerFamilyBottomLeft;
    /**
     * cornerSize and its four per-corner forms on the following lines are also positions in
     * shapeAppearance. Their values are whatever the library's R assigns, so this code backs no
     * arithmetic between them, such as assuming the corners follow one another in order.
     */
    public static final int shapeAppearanceCornerSize = R.styleable.ShapeAppearance_cornerSize;
    public static final int shapeAppearanceCornerSizeTopLeft = R.styleable.ShapeAppearance_cornerSizeTopLeft;
    public static final int shapeAppearanceCornerSizeTopRight = R.styleable.ShapeAppearance_cornerSizeTopRight;
    public static final int shapeAppearanceCornerSizeBottomRight = R.styleable.ShapeAppearance_cornerSizeBottomRight;
    public static final int shapeAppearanceCornerSizeBottomLeft = R.styleable.ShapeAppearance_cornerSizeBottomLeft;
    /**
     * A second, separate table: shapeStyle takes the MaterialShape array from Material's R. The
     * next two constants are positions in this array, not in shapeAppearance.
     */
    public static final int[] shapeStyle = R.styleable.MaterialShape;
    public static final int shapeStyleAppearance = R.styleable.MaterialShape_shapeAppearance;
    /**
     * Like shapeStyleAppearance, this position pairs only with shapeStyle. Read against
     * shapeAppearance, it would land on an unrelated slot.
     */
    public static final int shapeStyleAppearanceOverlay = R.styleable.MaterialShape_shapeAppearanceOverlay;
}
