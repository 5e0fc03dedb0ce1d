package com.calvolor.all_god_mantra;

/**
 * Element type of CategotyActivity's arraylist_categories; the activity calls no member of it.
 */
public class CategoryModle {
}
