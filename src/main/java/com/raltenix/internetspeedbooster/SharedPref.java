/*
 * Reads and writes single string values by key in a private SharedPreferences file named by the
 * app_name string.
 */
package com.raltenix.internetspeedbooster;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

   

    private SharedPreferences sharedpref;
    private SharedPreferences.Editor editor;

    public SharedPref(Context con) {
        sharedpref = con.getSharedPreferences(
                con.getString(R.string.app_name),
                Context.MODE_PRIVATE);
    }

    
    public String getStringSharedPref(String key) {
         // A missing key returns an empty string.
         return sharedpref.getString(key, "");
    }  
    

    public void saveSharedPref(String key, String value) {
        editor = sharedpref.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, replacing any earlier value for the
        // key.
        editor.commit();
    }
    
}
