/*
 * Int ids for function entries, stored in FunctionItem.functionId; the values 5 and 8 are not
 * defined.
 */
package com.vellaria.cleaner.booster.model;

public @interface FunctionType {

    int FUNCTION_ID_0 = 0;
    int FUNCTION_ID_1 = 1;

    int FUNCTION_ID_2 = 2;
    int FUNCTION_ID_3 = 3;
    int FUNCTION_ID_4 = 4;
    int FUNCTION_ID_6 = 6;
    int FUNCTION_ID_7 = 7;
    int FUNCTION_ID_9 = 9;
    int FUNCTION_ID_10 = 10;

    int FUNCTION_ID_11 = 11;
    int FUNCTION_ID_12 = 12;
    int FUNCTION_ID_13 = 13;

    int FUNCTION_ID_14 = 14;
}
