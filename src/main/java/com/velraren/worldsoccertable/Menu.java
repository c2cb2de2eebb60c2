/*
 * Shows the main screen of image buttons, each of which starts one other activity: Grupos, Games,
 * Oitavas, Quartas, Semi or Final. onCreate opens MyDB before wiring the buttons and onDestroy
 * closes it, so the database stays open for the life of this activity. Each button handler catches
 * and logs any exception from starting its activity instead of letting it propagate. The options
 * menu shows an about toast or finishes the activity.
 */
package com.velraren.worldsoccertable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.velraren.worldsoccertable.db.MyDB;

public class Menu extends Activity {

	public MyDB dba;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		// A failure here is only logged and the screen still loads, since the button listeners do
		// not use dba.
		try {
			this.dba = new MyDB(this);
			this.dba.open();
			Log.v("log_tag", "Banco iniciado com sucesso!");
		} catch (Exception e) {
			Log.e("log_tag", "Erro no banco!" + e);
		}

		// The listeners are attached after setContentView, because each one looks up its button in
		// this layout.
		addImgBtnClassListener();
		addImgBtnJogListener();
		addImgBtnOitavasListener();
		addImgBtnQuartasListener();
		addImgBtnSemiListener();
		addImgBtnFinalListener();
	
		
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Returns true for the two handled items and passes any other id to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_sobre:
				Toast.makeText(this, getString(R.string.main_menu_sobre),Toast.LENGTH_LONG).show();
				break;
			case R.id.menu_sair:
				finish();
				break;
			default:
				return super.onOptionsItemSelected(item);
			
		}
		return true;

	}

	private void addImgBtnFinalListener() {

		ImageButton imgBtnFinal = findViewById(R.id.imgBtnFinal);

		imgBtnFinal.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					Intent i = new Intent(Menu.this, Final.class);
					startActivity(i);
				} catch (Exception e) {
					Log.e("log_Error",
							"Error opening games screen. -> " + e.getMessage());
				}
			}
		});

	}

	private void addImgBtnSemiListener() {
		ImageButton imgBtnSemi = findViewById(R.id.imgBtnSemi);

		imgBtnSemi.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					Intent i = new Intent(Menu.this, Semi.class);
					startActivity(i);
				} catch (Exception e) {
					Log.e("log_Error",
							"Error opening games screen. -> " + e.getMessage());
				}
			}
		});

	}

	private void addImgBtnQuartasListener() {
		ImageButton imgBtnQuartas = findViewById(R.id.imgBtnQuartas);

		imgBtnQuartas.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					Intent i = new Intent(Menu.this, Quartas.class);
					startActivity(i);
				} catch (Exception e) {
					Log.e("log_Error",
							"Error opening games screen. -> " + e.getMessage());
				}
			}
		});

	}

	private void addImgBtnOitavasListener() {

		ImageButton imgBtnOitavas = findViewById(R.id.imgBtnOitavas);

		imgBtnOitavas.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					Intent i = new Intent(Menu.this, Oitavas.class);
					startActivity(i);
				} catch (Exception e) {
					Log.e("log_Error",
							"Error opening games screen. -> " + e.getMessage());
				}
			}
		});

	}

	private void addImgBtnJogListener() {

		ImageButton imgBtnJog = findViewById(R.id.imgBtnJog);

		imgBtnJog.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					Intent i = new Intent(Menu.this, Games.class);
					startActivity(i);
				} catch (Exception e) {
					Log.e("log_Error",
							"Error opening games screen. -> " + e.getMessage());
				}
			}
		});

	}

	private void addImgBtnClassListener() {

		ImageButton imgBtnClass = findViewById(R.id.imgBtnClass);

		imgBtnClass.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					Intent i = new Intent(Menu.this, Grupos.class);
					startActivity(i);
				} catch (Exception e) {
					Log.e("log_Error",
							"Error opening groups screen. -> " + e.getMessage());
				}
			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

	

	@Override
	public void onDestroy() {
		super.onDestroy();
		dba.close();
	
	}

	/**
	 * Adds the "Sobre" and "Sair" items from the menu resource.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// The inflated items are handled by onOptionsItemSelected above.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
}
