/*
 * Lets a provider fill in and submit a new product. init wires the form and starts two server
 * loads that fill the department and brand spinners with a placeholder at row 0. Choosing a
 * department fetches its sub-departments and specification groups. Picked images become bitmaps
 * plus multipart parts, and mImage is kept index-aligned with bitmaps. add() checks the fields in
 * a fixed order and, only if all pass, sends one multipart request whose success closes the
 * screen.
 */
package com.brareto.providerspare.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Adapters.ImagesAdapter;
import com.brareto.providerspare.Adapters.SpecifiacationsAdapter;
import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Listners.SpecificListner;
import com.brareto.providerspare.Models.CountryCity.BrandsData;
import com.brareto.providerspare.Models.CountryCity.CategoriesData;
import com.brareto.providerspare.Models.CountryCity.MajorModel;
import com.brareto.providerspare.Models.Specifications.SpecificationData;
import com.brareto.providerspare.Models.Specifications.SpecificationModel;
import com.brareto.providerspare.Models.Specifications.SubSpecfiData;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.FileUtils;
import com.brareto.providerspare.Utils.ImageUtils;
import com.brareto.providerspare.Utils.Util;
import com.fxn.pix.Pix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AddProductActivity extends ParentActivity {
    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_product;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_name_ar)
    EditText etNameAr;
    @BindView(R.id.et_name_en)
    EditText etNameEn;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_bar_code)
    EditText etBarCode;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_discount)
    EditText etDicount;
    @BindView(R.id.et_new_price)
    TextView etNewPrice;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_desc_ar)
    EditText etDescAr;
    @BindView(R.id.et_desc_en)
    EditText etDescEn;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.check_hikal)
    CheckBox ckHikal;
    @BindView(R.id.check_smal)
    CheckBox ckSmall;
    @BindView(R.id.check_state)
    CheckBox ckState;
    @BindView(R.id.spinner_brands)
    Spinner spinnerBrands;
    @BindView(R.id.spinner_depts)
    Spinner spinnerDepts;
    @BindView(R.id.spinner_sub_depts)
    Spinner spinnerSubDepts;
    @BindView(R.id.recycler)
    RecyclerView recyclerSpecifi;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerImages;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.sub_cat)
    LinearLayout linSubCat;
    @BindView(R.id.spec)
    LinearLayout linSpec;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_orginal)
    TextView tvOrginal;
    @BindView(R.id.copy)
    TextView tvCopy;
    @BindView(R.id.et_ship)
    EditText etShip;
    @BindView(R.id.ship)
    TextView ship;


    /**
     * Text inputs that share the focus highlight set up in init; adding a field here gives it the
     * same blue-edge/plain background swap.
     */
    List<View> edits = new ArrayList<>();
    List<CategoriesData> depts;
    List<String> deptsName;
    List<BrandsData> brands;
    List<String> brandsName;
    /**
     * Category id that add() sends: 0 means nothing chosen and blocks submission; a sub-department
     * choice overrides it, otherwise it equals cat.
     */
    int category;
    /**
     * Main department id, kept so picking the sub-department placeholder can fall back to it.
     */
    int cat;
    /**
     * Brand id for the request; 0 while the placeholder row is selected, which add() rejects.
     */
    int brand;
    /**
     * Upload parts, one per entry of bitmaps at the same index; removal and rebuilding always
     * touch both lists together.
     */
    List<MultipartBody.Part> mImage;
    ArrayList<Bitmap> bitmaps;
    RecyclerView.Adapter imgAdapter;
    ClickListner imgListner;
    List<SpecificationData> specificationData;
    List<CategoriesData> subCats;
    RecyclerView.Adapter speficAdapter;
    SpecificListner listner;
    /**
     * Specification group last reported by the adapter's click callback; select and unselect index
     * into this group's units.
     */
    int position;
    List<SubSpecfiData> subSpecfiData;
    /**
     * Units the user ticked across all groups; add() joins their unit ids into attributes and the
     * list is reset whenever the department changes.
     */
    List<SubSpecfiData> mySpecifications;
    List<String> subCatNames;
    /**
     * Stays -1 until tvOrginal (sets 1) or tvCopy (sets 2) is tapped; the value is sent as is, and
     * add() does not check it.
     */
    int pieceType = -1;
    boolean hikal = false;
    boolean state = false;
    boolean small = false;
    String date = "";
    /**
     * Fixed English locale keeps the digits of the shown expiry date in dd/MM/yyyy form whatever
     * the device language; init fills tvDate with today's date.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * Comma-separated unit ids rebuilt on every add() call, e.g. ticked units with ids 3 and 7
     * give "3,7".
     */
    String attributes = "";
    /**
     * Sets up lists, today's date, focus highlights, the image and specification callbacks,
     * spinner and toggle listeners and the live new-price calculation, and starts the department
     * and brand loads.
     */
    @Override
    protected void init() {
        title.setText(getString(R.string.add_producr));
        ckState.setVisibility(View.GONE);
        specificationData = new ArrayList<>();
        subSpecfiData = new ArrayList<>();
        mySpecifications = new ArrayList<>();
        Date d = Calendar.getInstance().getTime();
        tvDate.setText(sdf.format(d));

        edits.add(etNameAr);
        edits.add(etNameEn);
        edits.add(etCode);
        edits.add(etBarCode);
        edits.add(etPrice);
        edits.add(etDicount);
        edits.add(etCount);
        edits.add(etShip);
        edits.add(etDescAr);
        edits.add(etDescEn);
        for (View edit : edits) {
            edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                    {
                        v.setBackgroundResource(R.drawable.blue_edge);
                    }
                    else
                    {
                        v.setBackgroundResource(R.drawable.et_bg);
                    }
                }
            });
        }
        // The shipping input is shown only when the stored availability flag is true; add() still
        // reads etShip when hidden, so an untouched field is sent as an empty string.
        if (globalPreferences.getAvailable()) {
            ship.setVisibility(View.VISIBLE);
            etShip.setVisibility(View.VISIBLE);
        } else {
            ship.setVisibility(View.GONE);
            etShip.setVisibility(View.GONE);
        }
        bitmaps = new ArrayList<>();
        mImage = new ArrayList<>();
        recyclerImages.hasFixedSize();
        recyclerImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerSpecifi.hasFixedSize();
        recyclerSpecifi.setLayoutManager(new LinearLayoutManager(this));
        // Image row callback: position 1000 reopens the picker, and any other position deletes
        // that image.
        imgListner = new ClickListner() {
            @Override
            public void click(int pos) {

                // 1000 is checked before any list access, so it never reaches bitmaps.remove.
                if (pos == 1000) {
                    Pix.start(AddProductActivity.this, 1, 8);
                } else
                    {
                    // Removing the same index from both lists keeps each bitmap paired with its
                    // upload part, and the adapter is rebuilt so the row matches the shortened
                    // list.
                    bitmaps.remove(pos);
                    mImage.remove(pos);
                    imgAdapter = new ImagesAdapter(AddProductActivity.this, bitmaps, imgListner);
                    recyclerImages.setAdapter(imgAdapter);
                }
            }
        };
        Depts();
        // The callbacks depend on order: select and unselect read the group stored by the latest
        // click, so the adapter must report click for a group before ticking its units.
        listner = new SpecificListner() {
            @Override
            public void click(int pos) {
                position = pos;

            }

            @Override
            public void select(int pos) {
                mySpecifications.add(specificationData.get(position).getUnit().get(pos));
            }

            @Override
            public void unselect(int pos) {
                // List.remove(Object) uses equals and drops only the first matching entry, so a
                // unit added twice needs two unselects.
                mySpecifications.remove(specificationData.get(position).getUnit().get(pos));
            }

        };
        spinnerDepts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the placeholder, so row i maps to depts.get(i - 1), e.g. row 2 is the
                // second department.
                if (i != 0) {
                    category = depts.get(i - 1).getCat_id();
                    cat = depts.get(i - 1).getCat_id();
                    Specific(depts.get(i - 1).getCat_id());
                    // The specification list is about to be replaced by Specific, so earlier ticks
                    // are cleared rather than sent with the new department.
                    mySpecifications = new ArrayList<>();
                    // The checkbox is shown only for department id 14; for any other department it
                    // is hidden and unchecked, and hikal is cleared so a stale true is not sent.
                    if (category == 14) {
                        ckHikal.setVisibility(View.VISIBLE);
                    } else {
                        ckHikal.setVisibility(View.GONE);
                        ckHikal.setChecked(false);
                        hikal = false;
                    }
                } else {
                    // Only category is reset, so add() blocks submission while cat keeps the last
                    // real department.
                    category = 0;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Brands();
        spinnerBrands.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same offset as departments: row i maps to brands.get(i - 1).
                if (i != 0) {
                    brand = brands.get(i - 1).getId_brand();
                } else {
                    brand = 0;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerSubDepts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A sub-department narrows category; going back to the sub-spinner placeholder
                // restores the main department held in cat.
                if (i != 0) {
                    category = subCats.get(i - 1).getCat_id();
                } else {
                    category = cat;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Original and copy act as a two-way choice: each tap sets pieceType and swaps the red
        // highlight onto the tapped label.
        tvOrginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pieceType = 1;
                tvOrginal.setBackgroundResource(R.drawable.red_button);
                tvCopy.setBackgroundResource(R.drawable.et_bg);
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pieceType = 2;
                tvCopy.setBackgroundResource(R.drawable.red_button);
                tvOrginal.setBackgroundResource(R.drawable.et_bg);
            }
        });
        // The checked state is set from the boolean field rather than from the widget, so small,
        // hikal and state stay the values that get sent; the same pattern repeats for the two
        // boxes below.
        ckSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!small) {
                    ckSmall.setChecked(true);
                    small = true;
                } else {
                    ckSmall.setChecked(false);
                    small = false;
                }
            }
        });
        ckHikal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hikal) {
                    ckHikal.setChecked(true);
                    hikal = true;
                } else {
                    ckHikal.setChecked(false);
                    hikal = false;
                }
            }
        });
        ckState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!state) {
                    ckState.setChecked(true);
                    state = true;
                } else {
                    ckState.setChecked(false);
                    state = false;
                }
            }
        });
        
        
        // Recomputes the new price whenever price changes and both fields hold text, as round((100
        // - discount) / 100 * price), e.g. price 200 and discount 15 give 170, shown as "170.0"
        // because the result is a double.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!etDicount.getText().toString().equals("") && !etPrice.getText().toString().equals("")) {
                        double dirham = Math.round((100 - Double.parseDouble(etDicount.getText().toString())) / 100 * Double.parseDouble(etPrice.getText().toString()));
                        etNewPrice.setText("" + dirham);
                    }
                } catch (NumberFormatException e) {
                    // Not a number yet, such as a lone "." or "-"; the shown new price stays.
                }
            }
        });
        // Same formula as the price watcher, also skipped while price parses to 0; text that does
        // not parse falls into the catch and leaves the shown value alone.
        etDicount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!etPrice.getText().toString().equals("") && !etDicount.getText().toString().equals("") && Double.parseDouble(etPrice.getText().toString()) != 0) {
                        double dirham = Math.round((100 - Double.parseDouble(etDicount.getText().toString())) / 100 * Double.parseDouble(etPrice.getText().toString()));
                        etNewPrice.setText("" + dirham);
                    }
                } catch (NumberFormatException e) {
                    // Not a number yet, such as a lone "." or "-"; the shown new price stays.
                }
            }
        });

    }


    /**
     * Validates the form and, if it passes, uploads the product with its attributes and images in
     * one call.
     */
    @OnClick(R.id.btn_add)
    void add() {
        // Cleared first so repeated taps do not append the same ids again.
        attributes = "";
        for (int k = 0; k < mySpecifications.size(); k++) {
            if (attributes.equals("")) {
                attributes += mySpecifications.get(k).getUnit_id();
            } else {
                attributes += "," + mySpecifications.get(k).getUnit_id();
            }
        }
        Log.e("att", attributes);
        String namear = etNameAr.getText().toString();
        String nameen = etNameEn.getText().toString();
        String code = etCode.getText().toString();
        String barcode = etBarCode.getText().toString();
        String price = etPrice.getText().toString();
        String newPrice = etNewPrice.getText().toString();
        String count = etCount.getText().toString();
        String ship = etShip.getText().toString();
        String desc_ar = etDescAr.getText().toString();
        String desc_en = etDescEn.getText().toString();
        String expireDate = tvDate.getText().toString();
        int state_id = globalPreferences.getLanguageId();
        String user = globalPreferences.getID();
        // Checks run top to bottom and only the first failure is flagged, so the user fixes one
        // field per tap; new price rejects "0.0" as well because the watchers write doubles.
        if (namear.equals(""))

            etNameAr.setError(getString(R.string.required));


        else if (nameen.equals(""))
            etNameEn.setError(getString(R.string.required));
        else if (code.equals(""))
            etCode.setError(getString(R.string.required));
        else if (barcode.equals(""))
            etBarCode.setError(getString(R.string.required));
        else if (price.equals("") || price.equals("0"))
            etPrice.setError(getString(R.string.required));
        else if (newPrice.equals("") || newPrice.equals("0") || newPrice.equals("0.0"))
            etNewPrice.setError(getString(R.string.required));
        else if (count.equals(""))
            etCount.setError(getString(R.string.required));

        else if (desc_ar.equals(""))
            etDescAr.setError(getString(R.string.required));

        else if (desc_en.equals(""))
            etDescEn.setError(getString(R.string.required));

        else if (namear.equals(""))
            etNameAr.setError(getString(R.string.required));

        // With no departments or brands loaded, the spinner has no row to mark, so a message says it.
        else if (category == 0 && spinnerDepts.getSelectedView() == null)
            toaster.makeToast(getString(R.string.depts));
        else if (category == 0) {

            // The selected row is marked in red with an error icon instead of a toast; the cast
            // holds because an ArrayAdapter built from only a layout id needs a TextView as its
            // row.
            TextView errorText = (TextView) spinnerDepts.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText(spinnerDepts.getSelectedItem().toString());
        } else if (brand == 0 && spinnerBrands.getSelectedView() == null) {
            toaster.makeToast(getString(R.string.brands));
        } else if (brand == 0) {
            // Same red marking as for departments, on the brand spinner's placeholder row.
            TextView errorText = (TextView) spinnerBrands.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText(spinnerBrands.getSelectedItem().toString());
        } else if (attributes.equals("")) {
            toaster.makeToast(getString(R.string.select_specifi));
        } else if (mImage.size() == 0) {
            toaster.makeToast(getString(R.string.add_img));
        } else {
            // Offline taps only show a message; the form keeps its values for another try.
            if (Util.isNetworkAvailable(this)) {
                showProgress();
                RetroWeb.getClient().create(ServiceApi.class).addProduct(state_id, user, namear, nameen, code, barcode
                        , brand, category, desc_ar, desc_en, price, newPrice, count, ship, attributes, pieceType, small, hikal, expireDate, mImage).enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                        hideProgress();
                        // Non-2xx responses are turned into an HttpException and passed to
                        // onFailure, so both paths share one error handler and hide the progress
                        // once.
                        if (!response.isSuccessful()) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // Key 1 is success: the server message is shown and the screen closes; any
                        // other key keeps the form open with the message.
                        if (response.body().getKey() == 1) {
                            toaster.makeToast(response.body().getMsg());
                            finish();
                        } else {
                            toaster.makeToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserModel> call, Throwable t) {
                        hideProgress();
                        Util.handleException(AddProductActivity.this, t);
                        t.printStackTrace();

                    }
                });
            } else {
                toaster.makeToast(getString(R.string.no_internet));
            }
        }
    }

    /**
     * Opens the picker with request code 1 when storage read permission is granted; otherwise it
     * asks for the permission with request code 2 and does not open the picker.
     */
    @OnClick(R.id.images)
    void images() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Pix.start(this, 1, 8);
        } else {
            toaster.makeToast("NO PERMISSION");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
    }

    /**
     * Handles picker results only (request code 1) when data is present; new picks are appended to
     * the existing bitmaps.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            ivAdd.setVisibility(View.GONE);
            bitmaps = convertUriArrayToBitmapArray(data.getStringArrayListExtra(Pix.IMAGE_RESULTS), bitmaps);
            // Parts are rebuilt for every bitmap, old and new, so mImage stays index-aligned with
            // bitmaps, e.g. two earlier images plus three new ones give five of each.
            mImage.clear();
            for (int i = 0; i < bitmaps.size(); i++) {
                // Each bitmap is saved to MediaStore to get a content Uri, then turned into a part
                // named ProductImage.
                Uri selectedImage = getImageUri(this, bitmaps.get(i));
                mImage.add(prepareFilePart("ProductImage", selectedImage));
            }
            recyclerImages.setVisibility(View.VISIBLE);
            imgAdapter = new ImagesAdapter(this, bitmaps, imgListner);
            recyclerImages.setAdapter(imgAdapter);
        }

    }

    /**
     * Loads departments in the current language and builds the spinner labels with a placeholder
     * first; when the key is not 1 the spinner is left as it was.
     */
    void Depts() {
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).categories(globalPreferences.getLanguageId()).enqueue(new Callback<MajorModel>() {
                @Override
                public void onResponse(Call<MajorModel> call, Response<MajorModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (response.body().getKey() == 1) {
                        depts = response.body().getCategories();
                        deptsName = new ArrayList<>();
                        deptsName.add(getString(R.string.depts));
                        for (CategoriesData data : depts) {
                            deptsName.add(data.getCat_name());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddProductActivity.this, R.layout.support_simple_spinner_dropdown_item, deptsName);
                        spinnerDepts.setAdapter(adapter);
                    }
                }

                @Override
                public void onFailure(Call<MajorModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(AddProductActivity.this, t);
                    t.printStackTrace();
                }
            });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    /**
     * Same flow as Depts for brands; labels use each brand's name_ar whatever the language
     * setting.
     */
    void Brands() {
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).brands(globalPreferences.getLanguageId()).enqueue(new Callback<MajorModel>() {
                @Override
                public void onResponse(Call<MajorModel> call, Response<MajorModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (response.body().getKey() == 1) {
                        // Stored so the spinner listener can map row i to brands.get(i - 1).
                        brands = response.body().getBrands();
                        brandsName = new ArrayList<>();
                        brandsName.add(getString(R.string.brands));
                        for (BrandsData data : brands) {
                            brandsName.add(data.getName_ar());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddProductActivity.this, R.layout.support_simple_spinner_dropdown_item, brandsName);
                        spinnerBrands.setAdapter(adapter);
                    }
                }

                @Override
                public void onFailure(Call<MajorModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(AddProductActivity.this, t);
                    t.printStackTrace();
                }
            });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    /**
     * Fetches the sub-departments and specification groups of department id and rebuilds both; it
     * runs on every department change, so earlier choices in these lists are replaced.
     */
    void Specific(int id) {
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).specification(globalPreferences.getLanguageId(), id).enqueue(new Callback<SpecificationModel>() {
                @Override
                public void onResponse(Call<SpecificationModel> call, Response<SpecificationModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (response.body().getKey() == 1) {
                        subCats = response.body().getSub_category();
                        if (subCats.size() > 0) {
                            linSubCat.setVisibility(View.VISIBLE);
                            subCatNames = new ArrayList<>();
                            // Fixed placeholder label for row 0, so row i maps to subCats.get(i -
                            // 1).
                            subCatNames.add("\u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0641\u0631\u0639\u0649");
                            for (CategoriesData data : subCats) {
                                subCatNames.add(data.getCat_name());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddProductActivity.this, R.layout.support_simple_spinner_dropdown_item, subCatNames);
                            spinnerSubDepts.setAdapter(adapter);

                        } else {
                            // With no sub-departments the row is hidden and category stays the
                            // main department set by the department listener.
                            linSubCat.setVisibility(View.GONE);
                        }
                        // Reset before the loop so groups from the previous department never mix
                        // into the new adapter.
                        specificationData = new ArrayList<>();
                        subSpecfiData = new ArrayList<>();
                        if (response.body().getSpacps().size() > 0) {
                            linSpec.setVisibility(View.VISIBLE);
                            List<SpecificationData> myspcific = response.body().getSpacps();
                            for (int i = 0; i < myspcific.size(); i++) {
                                // A fresh list per group, so each SpecificationData owns only its
                                // own units.
                                subSpecfiData = new ArrayList<>();

                                for (int k = 0; k < myspcific.get(i).getUnit().size(); k++) {
                                    // Each unit is copied into a new SubSpecfiData with the loop
                                    // index i, its name and its id; add() later reads getUnit_id
                                    // from these copies.
                                    subSpecfiData.add(new SubSpecfiData(i, 0, myspcific.get(i).getUnit().get(k).getUnit_name(), myspcific.get(i).getUnit().get(k).getUnit_id()));
                                }

                                specificationData.add(new SpecificationData(0, subSpecfiData, myspcific.get(i).getSpecification_name()));
                            }
                            Util.onPrintLog(myspcific.size());
                            // The adapter gets listner, so its click positions index
                            // specificationData and its select positions index that group's units.
                            speficAdapter = new SpecifiacationsAdapter(AddProductActivity.this, specificationData, listner);
                            recyclerSpecifi.setAdapter(speficAdapter);
                        } else {
                            linSpec.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onFailure(Call<SpecificationModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(AddProductActivity.this, t);
                    t.printStackTrace();
                }
            });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }


    /**
     * Resolves the Uri to a File through FileUtils, asks the content resolver for its MIME type
     * and wraps the file as a form part under partName with the file's own name.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {

        File file = FileUtils.getFile(this, fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri)), file);

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Saves the bitmap into MediaStore under the title "Title" and returns the returned content
     * path as a Uri; each call creates a new MediaStore entry.
     */
    private Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Decodes each path with ImageUtils.getBitmap and appends the result to the given list,
     * returning that same list, so earlier bitmaps are kept in front.
     */
    ArrayList<Bitmap> convertUriArrayToBitmapArray(ArrayList<String> uriArray, ArrayList<Bitmap> bitmapArray) {
        for (int i = 0; i < uriArray.size(); i++) {

            String inputPath = uriArray.get(i);
            Bitmap bitmap = ImageUtils.getBitmap(inputPath);

            bitmapArray.add(bitmap);

        }
        return bitmapArray;
    }

    /**
     * The on-screen back icon does the same as the system back action.
     */
    @OnClick(R.id.iv_back)
    void back() {
        onBackPressed();

    }
}
