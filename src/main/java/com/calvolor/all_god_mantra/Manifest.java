/*
 * Exposes the media content control permission name as a public string constant.
 */
package com.calvolor.all_god_mantra;

public final class Manifest
{
    public static final class permission 
    {
        public static final String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL"; 
        
    }
    
}
