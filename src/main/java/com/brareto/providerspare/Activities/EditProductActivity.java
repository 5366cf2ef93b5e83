/*
 * Edits an existing product. init fills the form from the ProductData passed in the intent under
 * "product", showing most current values as hints, then asks the server for departments, brands
 * and specifications and preselects the product's own entries. Listeners share form state through
 * fields: category, cat, brand, pieceType, the three flags, mySpecifications, and the image lists
 * imageModels, images, bitmaps and mImage plus the deleteId string. The specification listener
 * works only after a Specific response has filled specificationData. Tapping save runs edit, which
 * joins the chosen unit ids, checks a few fields and sends one editProduct request, with or
 * without new image parts, and closes the screen when the server's key is 1.
 */
package com.brareto.providerspare.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Adapters.MixImagesAdapter;
import com.brareto.providerspare.Adapters.SpecifiacationsAdapter;
import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Listners.SpecificListner;
import com.brareto.providerspare.Models.CountryCity.BrandsData;
import com.brareto.providerspare.Models.CountryCity.CategoriesData;
import com.brareto.providerspare.Models.CountryCity.MajorModel;
import com.brareto.providerspare.Models.ImageModel;
import com.brareto.providerspare.Models.Product.MediaData;
import com.brareto.providerspare.Models.Product.ProductData;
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

/**
 * Reuses the add-product layout; init swaps the title and button text for the edit wording and
 * hides the iv_add view.
 */
public class EditProductActivity extends ParentActivity {
    @BindView(R.id.iv_add)
    ImageView ivAdd;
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
    /**
     * Bound as a TextView because its value is computed by the price and discount watchers in
     * init, not typed in.
     */
    @BindView(R.id.et_new_price)
    TextView etNewPrice;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_ship)
    EditText etShip;
    @BindView(R.id.et_desc_ar)
    EditText etDescAr;
    @BindView(R.id.et_desc_en)
    EditText etDescEn;
    /**
     * Holds a discount percentage; the watchers apply it to etPrice to produce etNewPrice.
     */
    @BindView(R.id.tv_discount)
    EditText etDicount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.check_smal)
    CheckBox ckSmall;
    @BindView(R.id.check_hikal)
    CheckBox ckHikal;
    @BindView(R.id.check_state)
    CheckBox ckState;
    @BindView(R.id.spec)
    LinearLayout linSpec;
    @BindView(R.id.recycler)
    RecyclerView recyclerSpecifi;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerImages;
    /**
     * Written by the date dialog's done button; edit ignores this field and reads the date from
     * tvDate's text instead.
     */
    String date = "";
    @BindView(R.id.tv_orginal)
    TextView tvOrginal;
    @BindView(R.id.copy)
    TextView tvCopy;
    /**
     * English locale keeps the digits ASCII whatever the device language; the pattern gives
     * two-digit day and month, then a four-digit year, separated by slashes.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    @BindView(R.id.spinner_depts)
    Spinner spinnerDepts;
    @BindView(R.id.spinner_brands)
    Spinner spinnerBrands;
    @Override
    protected boolean isEnableBack() {
        return false;
    }
    @Override
    protected boolean isFullScreen() {
        return false;
    }
    @Override
    protected boolean hideInputeType() {
        return false;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_product;
    }
    /**
     * Holds the bitmaps of every picker result, in the order of mImage and of the new images in
     * imageModels; onActivityResult appends each batch.
     */
    ArrayList<Bitmap> bitmaps;
    /**
     * category is the id sent to the server: the sub-category when one is chosen, otherwise the
     * department. cat remembers the department so that picking the sub spinner's placeholder can
     * fall back to it. A brand of 0 means the brand spinner's placeholder is selected.
     */
    int category = 0, brand = 0, cat = 0;
    ClickListner imgListner;
    RecyclerView.Adapter imgAdapter, speficAdapter;
    SpecificListner listner;
    /**
     * Index of the specification group last clicked; select and unselect look up units inside this
     * group.
     */
    int position;
    String subCat;
    /**
     * 1 when the original button is highlighted, 2 for the copy button; any other stored value
     * leaves both buttons unhighlighted.
     */
    int pieceType;
    /**
     * Multipart parts for newly picked images, appended in picker order and sent only by the
     * overload of editProduct that takes images.
     */
    List<MultipartBody.Part> mImage;
    /**
     * Units currently chosen; Specific seeds it from productSpec, the listener adds and removes
     * units, and edit joins their unit ids into attributes.
     */
    List<SubSpecfiData> mySpecifications;
    List<SubSpecfiData> checkSped, unCheckSpec;
    boolean small, hikal, state;
    List<CategoriesData> depts;
    List<String> deptsName, brandsName;
    List<BrandsData> brands;
    ProductData productData;
    /**
     * Comma-separated unit ids rebuilt on every save, for example units 5, 9 and 12 give "5,9,12".
     */
    String attributes = "";
    /**
     * Media already stored on the server for this product; entries are removed here as the user
     * deletes them, so its size is the count of server images at the front of imageModels.
     */
    List<MediaData> images;
    /**
     * What the image strip shows: server images first with state 0, then new bitmaps with state 1
     * appended by onActivityResult.
     */
    List<ImageModel> imageModels;
    /**
     * Comma-separated media ids of server images the user removed, sent with every save so the
     * server can drop them; stays empty if none were removed.
     */
    String deleteId = "";
    /**
     * Sets up the whole form. The three network loads (Depts, Brands, Specific) only enqueue their
     * requests, so their spinner and list setup happens in callbacks after init returns, when
     * every listener assigned here already exists.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void init() {
        btnAdd.setText(getString(R.string.save_edit));
        checkSped = new ArrayList<>();
        unCheckSpec = new ArrayList<>();
        title.setText(getString(R.string.edit_product));
        edits.add(etNameAr);
        edits.add(etNameEn);
        edits.add(etCode);
        edits.add(etBarCode);
        edits.add(etPrice);
        edits.add(etNewPrice);
        edits.add(etCount);
        edits.add(etShip);
        edits.add(etDescAr);
        edits.add(etDescEn);
        // Gives each registered field a highlighted background while it has focus and the normal
        // background once focus leaves.
        for (View edit : edits) {
            edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        v.setBackgroundResource(R.drawable.blue_edge);
                    }else
                    {
                        v.setBackgroundResource(R.drawable.et_bg);
                    }
                }
            });
        }
        bitmaps = new ArrayList<>();
        mImage = new ArrayList<>();
        mySpecifications = new ArrayList<>();
        ivAdd.setVisibility(View.GONE);
        imageModels = new ArrayList<>();
        recyclerSpecifi.hasFixedSize();
        recyclerSpecifi.setLayoutManager(new LinearLayoutManager(this));
        recyclerImages .hasFixedSize();
        recyclerImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Assumes the caller always put a ProductData under "product"; every later step reads from
        // it.
        productData = (ProductData) getIntent().getExtras().getSerializable("product");
        category = productData.getCat_id();
        // The ckHikal checkbox is shown only for category id 14; the department listener applies
        // the same rule and also clears hikal when it hides the box.
        if (category == 14) {
            ckHikal.setVisibility(View.VISIBLE);
        } else {
            ckHikal.setVisibility(View.GONE);
        }
        // A sub_cat of -1 means the product has no sub-category, so the department id stays as
        // category.
        if (productData.getSub_cat()!=-1)
            category = productData.getSub_cat();
        brand = productData.getBrand_id();
        subCat = productData.getSub_cat_name();
        // These values are shown as hints, so the fields' text stays empty unless the user types;
        // edit sends the text as it stands.
        etBarCode.setHint(productData.getBarcode());
        etCode.setHint(productData.getProductCode());
        etCount.setHint(productData.getQty() + "");
        etShip.setHint(productData.getShipping_price() + "");
        // Price and new price are set as real text, unlike the other fields, so the discount
        // watcher and edit's "0" checks see the current values.
        etPrice.setText(productData.getPrice() + "");
        etNewPrice.setText(productData.getPriceAfterDisc() + "");
        etNameAr.setHint(productData.getProduct_name_ar());
        etNameEn.setHint(productData.getProduct_name_en());
        etDescAr.setHint(productData.getShortDiscription_ar());
        etDescEn.setHint(productData.getShortDiscription_en());
        etDicount.setHint(productData.getDisc() + "");
        tvDate.setHint(productData.getCoverDate());
        pieceType = productData.getType();
        if (pieceType == 1) {
            tvOrginal.setBackgroundResource(R.drawable.red_button);
        } else if (pieceType == 2) {
            tvCopy.setBackgroundResource(R.drawable.red_button);
        } else {
            tvCopy.setBackgroundResource(R.drawable.et_bg);
            tvOrginal.setBackgroundResource(R.drawable.et_bg);
        }
        // Copy the stored flags into both the fields and the checkboxes so that edit sends the
        // stored values when the user changes nothing.
        small = productData.getType_product();
        if (!small)
            ckSmall.setChecked(false);
        else
            ckSmall.setChecked(true);
        state = productData.isIs_active();
        if (state)
            ckState.setChecked(true);
        else
            ckState.setChecked(false);
        hikal = productData.isStructure();
        if (hikal)
            ckHikal.setChecked(true);
        else
            ckHikal.setChecked(false);
        // The two type buttons act as a pair: each sets pieceType and highlights itself while
        // resetting the other.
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
        // Each checkbox listener flips its flag and then forces the box's checked state to match,
        // so the flag that edit sends and the visible box stay the same.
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
        // The shipping label and field show only when the stored preference allows it; a hidden
        // field still sends its text, which is empty unless typed.
        if (globalPreferences.getAvailable()) {
            ship.setVisibility(View.VISIBLE);
            etShip.setVisibility(View.VISIBLE);
        } else {
            ship.setVisibility(View.GONE);
            etShip.setVisibility(View.GONE);
        }
        // Recomputes the price after discount whenever the price changes. Example: price 200 and
        // discount 15 give 15 * 200 / 100 = 30, so 170, rounded and shown as "170.0" because the
        // rounded value is kept as a double.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!etDicount.getText().toString().equals("") && !etPrice.getText().toString().equals("")) {
                        double price = (Double.parseDouble(etDicount.getText().toString()) * Double.parseDouble(etPrice.getText().toString())) / 100;
                        double newPrice = Double.parseDouble(etPrice.getText().toString()) - price;
                        newPrice = Math.round(newPrice);
                        etNewPrice.setText(newPrice + "");
                    }
                } catch (NumberFormatException e) {
                    // Not a number yet, such as a lone "." or "-"; the shown new price stays.
                }

            }
        });
        etDicount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The same computation as the price watcher, triggered by a change in the
                // discount, and run only when the price is not zero.
                try {
                    if (!etDicount.getText().toString().equals("") && !etPrice.getText().toString().equals("") && Double.parseDouble(etPrice.getText().toString())!=0) {
                        double price = (Double.parseDouble(etDicount.getText().toString()) * Double.parseDouble(etPrice.getText().toString())) / 100;
                        double newPrice = Double.parseDouble(etPrice.getText().toString()) - price;
                        newPrice = Math.round(newPrice);
                        etNewPrice.setText(newPrice + "");
                    }
                } catch (NumberFormatException e) {
                    // Not a number yet, such as a lone "." or "-"; the shown new price stays.
                }
            }
        });
        // Handles taps from the image strip. The id is either 1000 for the add button or the index
        // of the tapped image in imageModels.
        imgListner = new ClickListner() {
            @Override
            public void click(int id) {
                // Opens the Pix picker with request code 1, the code that onActivityResult checks.
                if (id == 1000) {
                    Pix.start(EditProductActivity.this, 1, 8);
                } else {
                    // A server image (state 0) is removed by recording its media id in deleteId;
                    // it sits at the same index in images because server images come first.
                    if (imageModels.get(id).getState() == 0) {
                        if (deleteId.equals(""))
                            deleteId = images.get(id).getId_Media() + "";
                        else
                            deleteId += "," + images.get(id).getId_Media();
                        images.remove(id);
                    } else {
                        // New images come after the server images, so their index in bitmaps and
                        // mImage is shifted by images.size(). Example: with 3 server images left,
                        // tapping index 4 removes entry 1 of both.
                        if (images.size() > 0) {
                            bitmaps.remove(id - images.size());
                            mImage.remove(id - images.size());
                        } else {
                            bitmaps.remove(id);
                            mImage.remove(id);
                        }
                    }
                    // Rebuild the adapter from the updated imageModels so the positions it reports
                    // match the lists again.
                    imageModels.remove(id);
                    imgAdapter = new MixImagesAdapter(EditProductActivity.this, imageModels, imgListner);
                    recyclerImages.setAdapter(imgAdapter);
                }
            }
        };
        // Seed the strip with the product's current media, all marked state 0 so the listener
        // treats them as deletable server images.
        images = productData.getMedia();
        for (int i = 0; i < images.size(); i++) {
            imageModels.add(new ImageModel(images.get(i).getUrl(), 0));
        }
        imgAdapter = new MixImagesAdapter(EditProductActivity.this, imageModels, imgListner);
        recyclerImages.setAdapter(imgAdapter);
        Depts();
        spinnerDepts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder that Depts adds, so real departments are shifted
                // by one. Choosing one reloads its specifications and sets both cat and category
                // to it.
                if (i != 0) {
                    cat = depts.get(i - 1).getCat_id();
                    category = depts.get(i - 1).getCat_id();
                    Specific(depts.get(i - 1).getCat_id());
                    // Specific only enqueues its request, so this reset runs before the response
                    // arrives; the callback then adds the product's matching units to the new
                    // list.
                    mySpecifications = new ArrayList<>();
                    if (category == 14) {
                        ckHikal.setVisibility(View.VISIBLE);
                    } else {
                        ckHikal.setVisibility(View.GONE);
                        ckHikal.setChecked(false);
                        hikal = false;
                    }
                } else {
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
        // Sub-category positions are also shifted by the placeholder; choosing the placeholder
        // returns category to the department held in cat.
        spinnerSubDepts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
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
        // productSpec must be set before Specific's response comes back, because the callback
        // compares every offered unit against it.
        productSpec = productData.getSpecification();
        Specific(productData.getCat_id());
        // The adapter must call click with a group position before select or unselect, because
        // those two read the group from the stored position.
        listner = new SpecificListner() {
            @Override
            public void click(int position) {
                EditProductActivity.this.position = position;
            }
            @Override
            public void select(int id) {
                mySpecifications.add(specificationData.get(position).getUnit().get(id));
            }
            @Override
            public void unselect(int id) {
                mySpecifications.remove(specificationData.get(position).getUnit().get(id));
            }
        };
    }
    @OnClick(R.id.btn_add)
    void edit() {
        // Rebuild attributes from scratch so that repeated taps on save do not add the same ids
        // again.
        attributes = "";
        for (int i = 0; i < mySpecifications.size(); i++) {
            if (attributes.equals(""))
                attributes += mySpecifications.get(i).getUnit_id();
            else
                attributes += "," + mySpecifications.get(i).getUnit_id();
        }
        Util.onPrintLog(attributes);
        String nameAr = etNameAr.getText().toString();
        String nameEn = etNameEn.getText().toString();
        String code = etCode.getText().toString();
        String barCode = etBarCode.getText().toString();
        String price = etPrice.getText().toString();
        String newPrice = etNewPrice.getText().toString();
        String count = etCount.getText().toString();
        String ship = etShip.getText().toString();
        String descAr = etDescAr.getText().toString();
        String descEn = etDescEn.getText().toString();
        String date = tvDate.getText().toString();
        // Checks run in order and stop at the first failure: at least one specification, then a
        // price that is not the exact text "0", then a new price that is not zero. The request goes
        // out only when the network is available.
        if (attributes.equals("")) {
            toaster.makeToast(getString(R.string.select_specifi));
        } else if (price.equals("0")) {
            etPrice.setError(getString(R.string.required));
        } else if (newPrice.equals("0") || newPrice.equals("0.0")) {
            etNewPrice.setError(getString(R.string.required));
        } else if (Util.isNetworkAvailable(this)) {
            showProgress();
            // New images go through the overload that also takes the multipart parts; otherwise
            // the same fields are sent without parts.
            if (mImage.size()>0) {
                RetroWeb.getClient().create(ServiceApi.class).editProduct(globalPreferences.getLanguageId(),
                        globalPreferences.getID(), productData.getId_product(),nameAr,nameEn, code, barCode, brand, category, descAr, descEn, price, newPrice, count, ship, attributes,pieceType,small,hikal,state,date,deleteId,mImage)
                        .enqueue(new Callback<UserModel>() {
                            @Override
                            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                                hideProgress();
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Key 1 means success, so the message is shown and the screen
                                // closes; any other key shows the server message and keeps the
                                // form open.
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
                                Util.handleException(EditProductActivity.this, t);
                                t.printStackTrace();
                            }
                        });
            }else
            {
                RetroWeb.getClient().create(ServiceApi.class).editProduct(globalPreferences.getLanguageId(),
                        globalPreferences.getID(), productData.getId_product(),nameAr,nameEn, code, barCode, brand, category, descAr, descEn, price, newPrice, count, ship, attributes,pieceType,small,hikal,state,date,deleteId)
                        .enqueue(new Callback<UserModel>() {
                            @Override
                            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                                hideProgress();
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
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
                                Util.handleException(EditProductActivity.this, t);
                                t.printStackTrace();
                            }
                        });
            }
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }
    @OnClick(R.id.et_date)
    void date() {
        // Switch the date text to black, away from the hint colour, as soon as the dialog opens.
        tvDate.setTextColor(getResources().getColor(R.color.black));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_calender);
        DatePicker picker = dialog.findViewById(R.id.date_picker);
        TextView done = dialog.findViewById(R.id.done);
        TextView cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int day = picker.getDayOfMonth();
                int month = picker.getMonth();
                int year = picker.getYear();
                // today is today's date at midnight, the earliest allowed moment.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                Date today = cal.getTime();
                Calendar c = Calendar.getInstance();
                // c keeps the current time of day, so choosing today is later than midnight and is
                // accepted; only earlier days take the old-date branch.
                c.set(year, month, day);
                Date dateEx = c.getTime();
                if (dateEx.before(today)) {
                    date = "";
                    tvDate.setText(R.string.old_date);
                } else {
                    date = sdf.format(dateEx);
                    tvDate.setText(date);
                }
                tvDate.setText(date);
                dialog.cancel();
            }
        });
        dialog.show();
    }
    //add Images
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed to Pix.start in the image listener; other results are
        // ignored.
        if (requestCode == 1 && data != null) {
            ivAdd.setVisibility(View.GONE);
            // Each pick appends its batch to bitmaps, mImage and imageModels alike.
            int start = bitmaps.size();
            bitmaps = convertUriArrayToBitmapArray(data.getStringArrayListExtra(Pix.IMAGE_RESULTS), bitmaps);
            for (int i = start; i < bitmaps.size(); i++) {
                // Each bitmap is saved to the media store to get a content Uri, and that Uri is
                // turned into a ProductImage multipart part.
                Uri image = getImageUri(this, bitmaps.get(i));
                mImage.add(prepareFilePart("ProductImage", image));
                imageModels.add(new ImageModel(bitmaps.get(i), 1));
            }
            recyclerImages.setVisibility(View.VISIBLE);
            imgAdapter = new MixImagesAdapter(EditProductActivity.this, imageModels, imgListner);
            recyclerImages.setAdapter(imgAdapter);
        }
    }
    //get catgory
    void Depts() {
        // Loads the departments into spinnerDepts with a placeholder first and preselects the
        // product's department by name.
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).categories(globalPreferences.getLanguageId())
                    .enqueue(new Callback<MajorModel>() {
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
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditProductActivity.this, R.layout.support_simple_spinner_dropdown_item, deptsName);
                                spinnerDepts.setAdapter(adapter);
                                // Selection uses the department name stored on the product, so the
                                // match depends on names in the requested language.
                                spinnerDepts.setSelection(deptsName.indexOf(productData.getCat_id_name()));

                            }
                        }
                        @Override
                        public void onFailure(Call<MajorModel> call, Throwable t) {
                            hideProgress();
                            Util.handleException(EditProductActivity.this, t);
                            t.printStackTrace();
                        }
                    });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }
    //get brands
    void Brands() {
        // Loads brands the same way as Depts, with a placeholder first, and preselects the
        // product's brand by name.
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).brands(globalPreferences.getLanguageId())
                    .enqueue(new Callback<MajorModel>() {
                        @Override
                        public void onResponse(Call<MajorModel> call, Response<MajorModel> response) {
                            hideProgress();
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            if (response.body().getKey() == 1) {
                                brands = response.body().getBrands();
                                brandsName = new ArrayList<>();
                                brandsName.add(getString(R.string.brands));
                                for (BrandsData data : brands) {
                                    // The spinner always lists getName_ar, whatever language id
                                    // was sent with the request.
                                    brandsName.add(data.getName_ar());
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditProductActivity.this, R.layout.support_simple_spinner_dropdown_item, brandsName);
                                spinnerBrands.setAdapter(adapter);
                                spinnerBrands.setSelection(brandsName.indexOf(productData.getBrand_name()));
                            }
                        }
                        @Override
                        public void onFailure(Call<MajorModel> call, Throwable t) {
                            hideProgress();
                            Util.handleException(EditProductActivity.this, t);
                            t.printStackTrace();
                        }
                    });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }
    //get Specification
    @BindView(R.id.ship)
    TextView ship;
    @BindView(R.id.sub_cat)
    LinearLayout linSubCat;
    @BindView(R.id.spinner_sub_depts)
    Spinner spinnerSubDepts;
    List<CategoriesData> subCats;
    List<String> subCatNames;
    /**
     * Fetches the sub-categories and specification groups for one category id, rebuilds the
     * sub-category spinner and the specification list, and adds to mySpecifications the units the
     * product already has.
     */
    void Specific(int id) {
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).specification(globalPreferences.getLanguageId(),id).enqueue(new Callback<SpecificationModel>() {
                @Override
                public void onResponse(Call<SpecificationModel> call, Response<SpecificationModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (response.body().getKey() == 1) {
                        SpecificationModel specificationModel = response.body();
                        subCats = specificationModel.getSub_category();

                        // The sub-category row appears only when the category has sub-categories;
                        // position 0 of the spinner is a fixed placeholder label.
                        if (subCats.size() > 0) {
                            linSubCat.setVisibility(View.VISIBLE);
                            subCatNames = new ArrayList<>();
                            subCatNames.add("القسم الفرعى");
                            for (CategoriesData cat : subCats) {
                                subCatNames.add(cat.getCat_name());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditProductActivity.this, R.layout.support_simple_spinner_dropdown_item, subCatNames);
                            spinnerSubDepts.setAdapter(adapter);
                            // Preselects the product's stored sub-category name when there is one.
                            if (!subCat.equals(""))
                                spinnerSubDepts.setSelection(subCatNames.indexOf(subCat));
                        } else {
                            linSubCat.setVisibility(View.GONE);
                        }
                        if (specificationModel.getSpacps().size() > 0) {
                            linSpec.setVisibility(View.VISIBLE);
                            specificationData = new ArrayList<>();
                            subSpecfiData = new ArrayList<>();
                            List<SpecificationData> data = specificationModel.getSpacps();
                            // Copies each group's units into new SubSpecfiData objects with state
                            // 0 before marking them, so matches can be flagged on these copies.
                            for (int i = 0; i < data.size(); i++) {
                                subSpecfiData = new ArrayList<>();
                                for (int j = 0; j < data.get(i).getUnit().size(); j++) {
                                    subSpecfiData.add(new SubSpecfiData(i, 0, data.get(i).getUnit().get(j).getUnit_name(), data.get(i).getUnit().get(j).getUnit_id()));
                                }
                                specificationData.add(new SpecificationData(0, subSpecfiData, data.get(i).getSpecification_name()));
                            }
                            // Sets state 1 on every offered unit whose id matches one of the
                            // product's units and adds that unit itself to a new mySpecifications,
                            // so unselect can remove it and an earlier reply's units don't stay.
                            // A unit that matches twice is added twice.
                            mySpecifications = new ArrayList<>();
                            for (int i = 0; i < specificationData.size(); i++) {
                                checkSped = new ArrayList<>();
                                unCheckSpec = new ArrayList<>();
                                for (int j = 0; j < specificationData.get(i).getUnit().size(); j++) {
                                    for (int m = 0; m < productSpec.size(); m++) {
                                        if (specificationData.get(i).getUnit().get(j).getUnit_id() == productSpec.get(m).getUnit_id()) {
                                            specificationData.get(i).getUnit().get(j).setState(1);
                                            mySpecifications.add(specificationData.get(i).getUnit().get(j));
                                        }
                                    }
                                }
                            }
                            // Reorders each group so checked units come first. Example: units A,
                            // B, C with only C checked become C, A, B.
                            for (int i = 0; i < specificationData.size(); i++) {
                                checkSped = new ArrayList<>();
                                unCheckSpec = new ArrayList<>();
                                for (int j = 0; j < specificationData.get(i).getUnit().size(); j++) {
                                    if (specificationData.get(i).getUnit().get(j).getState() == 0) {
                                        unCheckSpec.add(specificationData.get(i).getUnit().get(j));
                                    } else {
                                        checkSped.add(specificationData.get(i).getUnit().get(j));
                                    }
                                }
                                specificationData.get(i).getUnit().clear();
                                specificationData.get(i).getUnit().addAll(checkSped);
                                specificationData.get(i).getUnit().addAll(unCheckSpec);
                            }
                            Util.onPrintLog(data.size());
                            speficAdapter = new SpecifiacationsAdapter(EditProductActivity.this, specificationData, listner);
                            recyclerSpecifi.setAdapter(speficAdapter);
                        } else {
                            linSpec.setVisibility(View.GONE);
                        }
                    }
                }
                @Override
                public void onFailure(Call<SpecificationModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(EditProductActivity.this, t);
                    t.printStackTrace();
                }
            });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }
    /**
     * Working lists for the specification list. specificationData is what the adapter shows and
     * what the listener indexes into by group position and unit index.
     */
    List<SubSpecfiData> subSpecfiData;
    List<SpecificationData> specificationData;
    List<SubSpecfiData> productSpec;
    /**
     * Fields that init gives the focus-dependent backgrounds.
     */
    List<View> edits=new ArrayList<>();
    /**
     * Builds a multipart part under partName whose file name comes from the resolved File and
     * whose media type comes from the content resolver's type for the Uri.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        File file = FileUtils.getFile(this, fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri)), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }
    /**
     * Returns the Uri string that MediaStore.insertImage gives back after adding the bitmap to the
     * device's image store; the JPEG bytes written to the local stream are not used.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    @OnClick(R.id.iv_back)
    void back(){
        onBackPressed();
    }
    /**
     * Decodes each picker path with ImageUtils.getBitmap, appends the bitmaps to the given list in
     * the same order, and returns that list.
     */
    ArrayList<Bitmap> convertUriArrayToBitmapArray(ArrayList<String> imageList, ArrayList<Bitmap> images) {
        for (int i = 0; i < imageList.size(); i++) {
            Bitmap bitmap = ImageUtils.getBitmap(imageList.get(i));
            images.add(bitmap);
        }
        return images;
    }
}
