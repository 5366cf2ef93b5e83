/*
 * Collects the first page of a registration form: name, mail, phone, two password entries, a
 * country and a city picked from spinners filled by the server, and an address returned by a map
 * screen. init sets up focus highlighting and the spinner listeners, then starts the country
 * request. Choosing a country triggers the city request, and choosing a city sets the city id.
 * next copies the inputs into class-wide static fields, checks them in a fixed order and, when all
 * pass, shows RegisterTwoFragment. The eye buttons switch each password field between masked and
 * plain text.
 */
package com.brareto.providerspare.Fragments;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Activities.MapLocation;
import com.brareto.providerspare.Base.BaseFragment;
import com.brareto.providerspare.Models.CountryCity.CityData;
import com.brareto.providerspare.Models.CountryCity.CountryData;
import com.brareto.providerspare.Models.CountryCity.MajorModel;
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

public class RegisterOneFragment extends BaseFragment {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_conf_password)
    EditText etConfPass;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Static, so these values belong to the class rather than to this instance, and they stay set
     * after next() replaces the fragment; every instance writes to the same fields.
     */
    public static String name,mail,phone,password,conPassword,address;
    /**
     * country and city hold server ids, not spinner positions; city at 0 means no city is chosen,
     * which next() rejects.
     */
    public static int country,city;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.spinner_country)
    Spinner spinnerCountry;
    @BindView(R.id.spinner_city)
    Spinner spinnerCity;
    /**
     * countries and countriesName are built in the same order, so a spinner position indexes both
     * lists; the same holds for cities and citiesName.
     */
    List<CountryData> countries;
    List<CityData> cities;
    List<String> countriesName,citiesName;
    List<View> edits = new ArrayList<>();
    /**
     * Toggle states for eye1 and eye2: 0 means the field is masked, 1 means its text is shown.
     */
    int st1 = 0 , st2 = 0;
    @Override
    protected int getViewId() {
        return R.layout.fragment_register_one;
    }
    @Override
    protected void init(View view) {
        // Arabic aligns both password fields to END, other languages to START.
        if (globalPreferences.getLanguage().equals("ar")){
            etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etConfPass.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }else {
            etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etConfPass.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        edits.add(etName);
        edits.add(etMail);
        edits.add(etPhone);
        edits.add(etPassword);
        edits.add(etConfPass);
        // highlight the focused field
        for (View view1 :edits){
            // Each field gets its own listener, and losing focus puts back the et_bg background.
            view1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus){
                        view.setBackgroundResource(R.drawable.blue_edge);
                    }else {
                        view.setBackgroundResource(R.drawable.et_bg);
                    }
                }
            });
        }
        // The request is asynchronous, so the spinner listeners below are already registered when
        // its response fills the country spinner.
        Countries();
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps straight into countries because the spinner labels were built
                // from that list in the same order.
                country= countries.get(i).getCountry_id();
                // Each country selection refetches cities and replaces the city adapter, so the
                // city list always belongs to the current country; the old city goes with it.
                city = 0;
                Cities(country);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // city is set only when the user or the adapter selects an item; a country with an
                // empty city list leaves it 0.
                city=cities.get(i).getCity_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    protected String Settitle() {
        return null;
    }

    @Override
    protected AppCompatActivity ActivityType() {
        return null;
    }

    @Override
    protected String SetTitle() {
        return null;
    }


    @OnClick(R.id.btn_next)
    void next() {
        name=etName.getText().toString();
        mail=etMail.getText().toString();
        phone=etPhone.getText().toString();
        password=etPassword.getText().toString();
        conPassword=etConfPass.getText().toString();
        address=tvAddress.getText().toString();
        // Checks run top to bottom and stop at the first failure, so only one error shows per tap;
        // for example, with a name and a valid mail entered, phone "12345" stops at the length
        // check because 5 < 10, and the password fields are not examined.
        if (name.equals("")) {
            etName.setError(getString(R.string.required));
        }
        else if (mail.equals(""))
            etMail.setError(getString(R.string.required));
        else if (!Util.isEmailValid(etMail.getText().toString()))
            etMail.setError(getString(R.string.invalid_mail));
        else if (phone.equals(""))
            etPhone.setError(getString(R.string.required));
        else if (phone.length()<10)
            etPhone.setError(getString(R.string.phone_length));
        else if (password.equals(""))
            etPassword.setError(getString(R.string.required));
        else if (password.length()<6)
            etPassword.setError(getString(R.string.pass_length));
        else if (conPassword.equals(""))
            etConfPass.setError(getString(R.string.required));
        else if (conPassword.length()<6)
            etConfPass.setError(getString(R.string.pass_length));
        else if (!password.equals(conPassword))
            etConfPass.setError(getString(R.string.invalid_pass));
        else if (city==0)
            toaster.makeToast(getString(R.string.select_city));
        else if (address.equals(""))
            toaster.makeToast(getString(R.string.detect_location));
        else {
            // The page goes into register_container and onto the back stack, so Back returns here;
            // the static fields keep what was entered.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.register_container,new RegisterTwoFragment())
                    .addToBackStack(null).commit();
        }
    }
    /**
     * Requests the country list for the current language id; without a network it only shows a
     * toast and leaves the spinner empty, so no city can be chosen.
     */
    void Countries() {
        if (Util.isNetworkAvailable(getActivity())) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class)
                    .countries(globalPreferences.getLanguageId()).enqueue(new Callback<MajorModel>() {
                @Override
                public void onResponse(Call<MajorModel> call, Response<MajorModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        // Sends HTTP error statuses into onFailure, so they get the same progress
                        // hiding and exception handling as transport failures.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // A key other than 1 leaves countries and the spinner unchanged, and no
                    // message is shown.
                    if (response.body().getKey() == 1)
                    {
                        countries = response.body().getCountries();
                        countriesName=new ArrayList<>();
                        for (CountryData model:countries)
                            countriesName.add(model.getCountry_name());
                        ArrayAdapter<String> spinnerCountryAdapter = new ArrayAdapter<>(
                                getActivity(), R.layout.support_simple_spinner_dropdown_item,  countriesName);
                        // Once the spinner has items, the selection listener set in init receives
                        // the selected country and loads its cities.
                        spinnerCountry.setAdapter(spinnerCountryAdapter);
                    }
                }

                @Override
                public void onFailure(Call<MajorModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(getActivity(), t);
                    t.printStackTrace();
                }
            });

        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }

    }
    /**
     * Loads the cities of the given country id; it runs on every country selection, and each
     * successful response replaces the city adapter.
     */
    void Cities(int country) {
        if (Util.isNetworkAvailable(getActivity())) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class)
                    .cities(globalPreferences.getLanguageId(),country).enqueue(new Callback<MajorModel>() {

                @Override
                public void onResponse(Call<MajorModel> call, Response<MajorModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (response.body().getKey() == 1)
                    {
                        // cities is replaced before the adapter is set, so the city listener
                        // indexes the new list.
                        cities =response.body().getCities();
                        citiesName=new ArrayList<>();
                        for (CityData model:cities)
                            citiesName.add(model.getCity_name());
                        ArrayAdapter<String> spinnerCityAdapter = new ArrayAdapter<>(
                                getActivity(), R.layout.support_simple_spinner_dropdown_item, citiesName);
                        spinnerCity.setAdapter(spinnerCityAdapter);
                    }
                }

                @Override
                public void onFailure(Call<MajorModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(getActivity(), t);
                    t.printStackTrace();
                }
            });
        }  else {
            toaster.makeToast(getString(R.string.no_internet));
        }

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Taps alternate. With st1 at 0 the password is shown as plain text. With st1 at 1 it is
     * masked again and the gravity of both fields is set anew.
     */
    @OnClick(R.id.eye1)
    void eye1(){
        if (st1 == 0){
            st1 = 1;
            // HideReturnsTransformationMethod shows the typed characters instead of dots.
            etPassword.setTransformationMethod(new HideReturnsTransformationMethod());
        }else {
            st1 = 0;
            etPassword.setTransformationMethod(new PasswordTransformationMethod());
            if (globalPreferences.getLanguage().equals("ar")){
                etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                etConfPass.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }else {
                etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                etConfPass.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * The same toggle as eye1, for the confirmation field and tracked by st2.
     */
    @OnClick(R.id.eye2)
    void eye2(){
        if (st2 == 0){
            st2 = 1;
            etConfPass.setTransformationMethod(new HideReturnsTransformationMethod());
        }else {
            st2 = 0;
            etConfPass.setTransformationMethod(new PasswordTransformationMethod());
            if (globalPreferences.getLanguage().equals("ar")){
                etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                etConfPass.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }else {
                etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                etConfPass.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
        }
    }

    @OnClick(R.id.tv_address)
    void address(){
        // Request code 1 is the value onActivityResult matches to read the picked address.
        startActivityForResult(new Intent(getActivity(),MapLocation.class),1);
    }
    @Override
    public void onActivityResult(int requestCode , int resultCode , Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Data under the "address" key fills tvAddress, the text next() requires to be non-empty;
        // a null intent leaves the label as it was.
        if (requestCode == 1){
            if (data != null){
                tvAddress.setText(data.getExtras().getString("address"));
            }
        }
    }
}
