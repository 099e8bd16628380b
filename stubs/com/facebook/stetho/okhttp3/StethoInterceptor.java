/*
 * Stand-in for Stetho's com.facebook.stetho.okhttp3.StethoInterceptor (stetho-okhttp3 1.5.x), which no
 * registry here serves. The real interceptor reports each network call to the Chrome DevTools inspector;
 * there is no inspector in this build, so the stand-in only passes the chain on, unchanged.
 */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

  public StethoInterceptor() {
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
