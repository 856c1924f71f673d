/*
 * Builds a one-screen search UI in code. Each click on Search either reports No connection or
 * starts a connection.getData task for the typed city, and the task's result is shown in the text
 * view.
 */
package com.example.weather;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alletra.library.connection;

public class MainActivity extends Activity {

	public static String cityString;
	/**
	 * Public and non-final so a test can point it at another base. It should end with a slash,
	 * because the city text is appended directly with no separator.
	 */
	public static String serviceString = "http://localhost:8080/";

	EditText city;
	Button search;
	TextView weather;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		city = new EditText(this);
		search = new Button(this);
		search.setText("Search");
		weather = new TextView(this);
		layout.addView(city);
		layout.addView(search);
		layout.addView(weather);
		setContentView(layout);
		search.setOnClickListener(v -> {
			if (!connection.checkConnection(this)) {
				weather.setText("No connection.");
				return;
			}
			// Assigned before execute, so the static field holds this click's target when the task
			// starts; for example, the base followed by Oslo gives the base path ending in Oslo.
			cityString = serviceString + city.getText();
			new connection.getData() {
				@Override
				protected void onPostExecute(String result) {
					weather.setText(result);
				}
			}.execute();
		});
	}
}
