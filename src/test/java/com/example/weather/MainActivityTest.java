/*
 * Serves fake weather from files in a temporary directory. Checks that Search shows a city's text,
 * that connection.getResponse returns multibyte text intact, and that removing the active network
 * yields No connection.
 */
package com.example.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.alletra.library.connection;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void searchShowsTheCitysWeatherOrNoConnection() throws Exception {
		Path dir = Files.createTempDirectory("service");
		Files.writeString(dir.resolve("Oslo"), "Oslo: snow");
		// Each euro sign is three UTF-8 bytes, so 400 of them make 1200 bytes of multibyte text
		// for getResponse to return unchanged.
		String rome = "Rome: " + "\u20ac".repeat(400);
		Files.writeString(dir.resolve("Rome"), rome);
		// The URI of an existing directory ends with a slash, so appending Oslo in MainActivity
		// names the Oslo file written above.
		MainActivity.serviceString = dir.toUri().toString();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.city.setText("Oslo");
		activity.search.performClick();
		assertEquals("Oslo: snow", activity.weather.getText().toString());
		assertEquals(rome, connection.getResponse(dir.resolve("Rome").toUri().toURL()));
		// Clearing the active network makes the next click take the no-connection branch.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity.search.performClick();
		assertEquals("No connection.", activity.weather.getText().toString());
	}
}
