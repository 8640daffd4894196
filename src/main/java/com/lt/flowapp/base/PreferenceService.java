/*
 * Wraps Android SharedPreferences so callers can open one named private file, stage writes on its
 * editor and read values with fallbacks. open(name) must be called first: until then every put,
 * commit and clear does nothing, each getter returns its supplied default, contains returns false
 * and getAll returns null. Puts are only staged on the editor and reach storage when commit() is
 * called.
 */
package com.lt.flowapp.base;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PreferenceService {
	private Context context=null;
	private SharedPreferences preferences=null;
	private SharedPreferences.Editor editor=null;
	public PreferenceService(Context context){
		this.context=context;
	}
	public void putBoolean(String key,boolean value){
		if (editor==null) {
			return;
		}
		editor.putBoolean(key, value);
	}
	public void putFloat(String key,float value){
		if (editor==null) {
			return;
		}
		editor.putFloat(key, value);
	}
	
	public void putInt(String key,int value){
		if (editor==null) {
			return;
		}
		editor.putInt(key, value);
	}
	/**
	 * The value is unboxed when passed to the editor, so it must not be null.
	 */
	public void putLong(String key,Long value){
		if (editor==null) {
			return;
		}
		editor.putLong(key, value);
	}
	
	public void putString(String key,String value){
		if (editor==null) {
			return;
		}
		editor.putString(key, value);
	}
	/**
	 * Writes all staged changes synchronously and blocks until done; the boolean result is
	 * discarded.
	 */
	public void commit(){
		if (editor==null) {
			return;
		}
		editor.commit();
	}
	/**
	 * Only marks every key for removal on the next commit; Android applies the clear before the
	 * puts staged on the same editor, so those puts survive.
	 */
	public void clear(){
		if (editor==null) {
			return;
		}
		editor.clear();
	}
	public boolean contains(String key){
		if (preferences==null) {
			return false;
		}
		return preferences.contains(key);
	}
	public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
		if (preferences==null) {
			return;
		}
		preferences.registerOnSharedPreferenceChangeListener(listener);
	}
	public void unregisteronSharedPerenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
		if(preferences==null){
			return;
		}
		preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}
	/**
	 * A null name keeps the current file and editor. Each other call replaces both, so writes
	 * staged on the old editor but not committed are never applied.
	 */
	public void open(String name){
		if (name==null) {
			return;
		}
		preferences=context.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor=preferences.edit();
	}
	public Map<String, ?> getAll() {
		if (preferences!=null) {
			return preferences.getAll();
		}else {
			return null;
		}
	}
	public boolean getBoolean(String key,boolean b){
		if(preferences==null){
			return b;
		}
		return preferences.getBoolean(key, b);
	}
	public float getFloat(String key,float f){
		if(preferences==null){
			return f;
		}
		return preferences.getFloat(key, f);
	}
	public int getInt(String key,int i){
		if(preferences==null){
			return i;
		}
		return preferences.getInt(key, i);
	}
	public String getString(String key,String s){
		if(preferences==null){
			return s;
		}
		return preferences.getString(key, s);
	}
	public long getLong(String key,long i){
		if(preferences==null){
			return i;
		}
		return preferences.getLong(key, i);
	}
}
