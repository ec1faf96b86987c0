package com.ty.appchina.yyh;

public final class BuildConfig
{
    public static final boolean DEBUG = true;
}
