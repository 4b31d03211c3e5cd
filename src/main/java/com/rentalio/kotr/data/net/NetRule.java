/*
 * Checks whether the device has a connected, available network and, if so, fetches a URL and
 * returns the response body decoded as UTF-8 text. GetServicePath supplies the base score URL,
 * which callers extend with query parameters before passing it to GetServiceData.
 */
package com.rentalio.kotr.data.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenvetix.andengine.WSWAndEngineActivity;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

/**
 * net data process
 * @Description: NetRule.java
 * 
 */
public class NetRule {

	/**
	 * ValidateConnectInternetState
 	 * @Description: use to check network status
	 */
	public static boolean ValidateConnectInternetState(Context context)
	{
		boolean result = false;
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo internetInfo = manager.getActiveNetworkInfo();
		// A null active network means no connection at all, so availability is consulted only once
		// a connected network exists.
		if( internetInfo!=null && internetInfo.isConnected() )
			result = internetInfo.isAvailable() ;
		return result ;
	}
	
	/**
	 * get score server path (system property kotr.score.url overrides it)
	 */
	public static String GetServicePath()
	{
		// The default ends in '?', so callers append 'name=value' pairs directly after it.
		return  System.getProperty("kotr.score.url", "http://203.0.113.10:8080/wswmobsrv/score.do?");
	}
	
	public static String GetServiceData(String API) 
	{
		// This stays empty when offline or when any step throws, so callers get "" rather than
		// null.
		String result = "" ;
		try 
		{
			Context context = WSWAndEngineActivity.getInstance();
			
			if(ValidateConnectInternetState(context) == true)
			{
				
				URL url = new URL(API);
				URLConnection con = url.openConnection();
				con.setRequestProperty("Charset", "UTF-8");
				con.setRequestProperty("auth", "YOUR_AUTH_TOKEN");
				// Only the connect phase is bounded, at 20 seconds; no read timeout is set here.
				con.setConnectTimeout(20 * 1000);

				InputStream is = con.getInputStream();

				BufferedInputStream bis = new BufferedInputStream(is);
				// 50 is only the starting capacity; the buffer grows as bytes are appended one at
				// a time.
				ByteArrayBuffer baf = new ByteArrayBuffer(50);

				int current = 0;
				while ((current = bis.read()) != -1) 
				{
					baf.append((byte) current);
				}

				result = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
			}

		} catch (Exception e) 
		{
		}

		return result;
	}
}
