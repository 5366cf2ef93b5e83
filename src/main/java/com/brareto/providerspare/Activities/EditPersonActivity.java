/*
 * Lets a signed-in user edit their name, mail, phone, address, country and city and send them to
 * the server. init shows the current values from the "user" extra as hints and starts an
 * asynchronous country download. Choosing a country triggers a city download, and choosing a city
 * records its id. save validates the fields and posts them with the selected country and city ids.
 * The address comes back from MapLocation through onActivityResult. The password field only opens
 * ChangePasswordActivity. Every request shows progress while running and hides it on both success
 * and failure.
 */
package com.brareto.providerspare.Activities;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.CountryCity.CityData;
import com.brareto.providerspare.Models.CountryCity.CountryData;
import com.brareto.providerspare.Models.CountryCity.MajorModel;
import com.brareto.providerspare.Models.User.UserData;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class EditPersonActivity extends ParentActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.et_password)
    TextView etPaswword;

    @BindView(R.id.spinner_country)
    Spinner spinnerCountry;

    @BindView(R.id.spinner_city)
    Spinner spinnerCity;

    @BindView(R.id.et_mail)
    EditText etMail;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Profile passed in by the caller. Its values fill the hints, and its country and city decide
     * which spinner entries are preselected.
     */
    UserData userData;
    /**
     * countries and countriesName share indexes because the names are built from the list in
     * order, and the spinner position is used to index countries.
     */
    List<CountryData> countries;
    List<CityData> cities;
    List<String> countriesName;
    List<String> citiesName;
    /**
     * Ids sent by save. They start as the user's saved ids and are overwritten whenever a spinner
     * selection fires.
     */
    int country=0;
    int city=0;



    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_person;

    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        title.setText(getString(R.string.edit_data));
        // The activity must be started with a "user" extra holding a UserData. It is read without
        // a null check.
        userData=(UserData) getIntent().getExtras().getSerializable("user");
        // For Arabic the password text is aligned to the end, matching right-to-left layout. All
        // other languages use start alignment.
        if (globalPreferences.getLanguage().equals("ar")){
            etPaswword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
        else {
            etPaswword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        // The current values are set as hints, not text. A field's text therefore stays empty
        // until the user types, and save sends an empty string for any untouched field.
        etMail.setHint(userData.getEmail());
        etPhone.setHint(userData.getPhone());
        etName.setHint(userData.getName());
        tvAddress.setHint(userData.getAdress());
        // Loaded before any spinner fires, so save still sends the saved country and city if no
        // selection callback ever runs.
        country=userData.getCountry();
        city=userData.getCity();
        // Countries returns at once and its response arrives later. The listeners below are
        // registered before the adapter exists.
        Countries();
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid for countries because the adapter was built from
                // countriesName in the same order.
                country=countries.get(position).getCountry_id();
                // Each country selection, including the one made by Countries after loading,
                // reloads the city list for that country.
                Cities(country);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same indexing as for countries: citiesName was built from cities in order.
                city=cities.get(position).getCity_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @OnClick(R.id.btn_save)
    void save(){
        String name=etName.getText().toString();
        String mail=etMail.getText().toString();
        String phone=etPhone.getText().toString();
        String address=tvAddress.getText().toString();
        // Checks run in order, and the first failure stops the request. A non-empty phone shorter
        // than 10 characters fails: "12345" shows an error, while "" passes. Mail is validated
        // only when non-empty.
        if (!phone.equals("") && phone.length()<10)
            etPhone.setError(getString(R.string.phone_length));
        else if (!mail.equals("") && !Util.isEmailValid(mail))
            etMail.setError(getString(R.string.invalid_mail));
        else if (Util.isNetworkAvailable(this)) {
            showProgress();
            // Sends language id, user id, the four text values and the current country and city
            // ids.
            RetroWeb.getClient().create(ServiceApi.class)
                    .editPerson(globalPreferences.getLanguageId()
                            , globalPreferences.getID()
                    , name,mail,phone,address,country,city)
                    .enqueue(new Callback<UserModel>() {
                        @Override
                        public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                            hideProgress();
                            // A non-2xx response becomes an HttpException passed to onFailure, so
                            // every error goes through one reporting path.
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // Key 1 means success. The delivery availability flag from the
                            // returned user_info is stored, the message is shown and the screen
                            // closes. Any other key only shows the server's message and keeps the
                            // screen open.
                            if (response.body().getKey()==1){
                                globalPreferences.storeAvailable(response.body().getUser_info().isAvilabel_delivery());
                                toaster.makeToast(response.body().getMsg());
                                finish();
                            }else {
                                toaster.makeToast(response.body().getMsg());

                            }
                        }
                        @Override
                        public void onFailure(Call<UserModel> call, Throwable t) {
                            hideProgress();
                            Util.handleException(EditPersonActivity.this,t);
                            t.printStackTrace();
                        }
                    });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    @OnClick(R.id.et_password)
    void change(){
        // The password field works as a button. Passwords are changed on a separate screen, not by
        // save.
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @OnClick(R.id.tv_address)
    void address(){
        // Request code 1 is the code that onActivityResult checks.
        startActivityForResult(new Intent(this, MapLocation.class),1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a returned intent is handled. resultCode is not checked, and
        // the text comes from the "address" extra.
        if (requestCode ==1 && data!=null){
            tvAddress.setText(data.getExtras().getString("address"));
        }
    }

    /**
     * Downloads the countries, fills the country spinner with their names and preselects the
     * user's country.
     */
    void Countries() {
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).countries(globalPreferences.getLanguageId()).enqueue(new Callback<MajorModel>() {
                @Override
                public void onResponse(Call<MajorModel> call, Response<MajorModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (response.body().getKey() == 1) {

                        countries = response.body().getCountries();
                        countriesName = new ArrayList<>();

                        for (CountryData countryData : countries) {
                            countriesName.add(countryData.getCountry_name());
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditPersonActivity.this, R.layout.support_simple_spinner_dropdown_item, countriesName);
                        spinnerCountry.setAdapter(adapter);
                        // The user's country is matched by display name, not by id. The resulting
                        // selection fires the listener, which calls Cities.
                        spinnerCountry.setSelection(countriesName.indexOf(userData.getCountry_name()));
                    }
                }

                @Override
                public void onFailure(Call<MajorModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(EditPersonActivity.this, t);
                    t.printStackTrace();


                }
            });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }

    }

    /**
     * Downloads the cities of country_id and fills the city spinner. It is called from the country
     * listener with the newly selected id.
     */
    void Cities(int country_id) {
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).cities(globalPreferences.getLanguageId(),country_id).enqueue(new Callback<MajorModel>() {
                @Override
                public void onResponse(Call<MajorModel> call, Response<MajorModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (response.body().getKey() == 1) {

                        cities = response.body().getCities();
                        citiesName = new ArrayList<>();

                        for (CityData cityData : cities) {
                            citiesName.add(cityData.getCity_name());
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditPersonActivity.this, R.layout.support_simple_spinner_dropdown_item, citiesName);
                        spinnerCity.setAdapter(adapter);
                        // The saved city is preselected only while the chosen country is the
                        // user's saved one. For any other country the spinner keeps its default
                        // first entry, and the city listener records that entry's id.
                        if (country==userData.getCountry()){
                            spinnerCity.setSelection(citiesName.indexOf(userData.getCity_name()));
                        }

                    }
                }

                @Override
                public void onFailure(Call<MajorModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(EditPersonActivity.this, t);
                    t.printStackTrace();


                }
            });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }

    }


    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

}
