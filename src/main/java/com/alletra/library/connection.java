/*
 * Checks whether the device has a connected network, and fetches a web page body as text off the
 * main thread. getData takes its URL from MainActivity.cityString and hands it to getResponse,
 * which buffers the whole stream in memory and decodes it. Both turn failures into fixed message
 * strings instead of throwing.
 */
package com.alletra.library;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.example.weather.MainActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class connection {

	public static class getData extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
				String content = "";
				try {
					URL url;
					// The URL comes from the static field, so arguments passed to execute are not
					// used.
					url = new URL(MainActivity.cityString);
					content = getResponse(url);
				} catch (MalformedURLException e) {
					content = "Something went wrong in getData.";
				}
			return content;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

	}

	public static boolean checkConnection(Context context) {
		ConnectivityManager cManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nInfo = cManager.getActiveNetworkInfo();
		boolean connect = false;
		String cType = "Unavailable";
		// getActiveNetworkInfo returns null when no network is active, so a null or disconnected
		// network yields false.
		if (nInfo != null && nInfo.isConnected()) {
			connect = true;
			cType = nInfo.getTypeName();
			System.out.println(cType);
		} else {
			return connect;
		}
		return connect;
	}

	/**
	 * IOException returns a fixed message string instead of throwing, so callers cannot tell it
	 * from a real body.
	 */
	public static String getResponse(URL url){
		String content = "";
		URLConnection urlConnect;
		BufferedInputStream buffInput;
		try {
			urlConnect = url.openConnection();
			buffInput = new BufferedInputStream(urlConnect.getInputStream());
			byte[] contentBytes = new byte[1024];
			int bytesRead = 0;
			ByteArrayOutputStream contentBuff = new ByteArrayOutputStream();
			// read returns -1 at end of stream. Only bytesRead bytes are copied, so a short final
			// read adds no stale bytes from the previous chunk.
			while ((bytesRead = buffInput.read(contentBytes)) != -1) {
				contentBuff.write(contentBytes, 0, bytesRead);
			}
			// toString decodes the bytes with the platform default charset.
			content = contentBuff.toString();
		} catch (IOException e) {
			content = "Something went wrong in getResponse.";
		}
		return content;
	}
}
