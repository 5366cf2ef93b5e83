/*
 * Lets a provider edit company details: name, branch count, seller type, delivery availability,
 * departments and four images. init fills the form from the UserData in the launching intent,
 * builds the spinners and the department grid, and loads all categories into the departments
 * spinner asynchronously. Picking a department appends it to myDepts, and tapping a grid item
 * removes it. Each image button opens the gallery with its own request code, and onActivityResult
 * turns the chosen image into a multipart part. save joins the department ids and sends a plain or
 * an image-carrying edit request, closing the screen on success.
 */
package com.brareto.providerspare.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Adapters.DeptsAdapter;
import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Models.CountryCity.CategoriesData;
import com.brareto.providerspare.Models.CountryCity.MajorModel;
import com.brareto.providerspare.Models.User.UserData;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.FileUtils;
import com.brareto.providerspare.Utils.Util;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class EditCompanyActivity extends ParentActivity {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Replaced with a new DeptsAdapter whenever a department is picked, so the grid click listener
     * always notifies whichever adapter is current.
     */
    RecyclerView.Adapter adapter;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_id)
    ImageView ivId;
    @BindView(R.id.iv_segl)
    ImageView ivSegl;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.spinner_depts)
    Spinner spinnerDepts;
    @BindView(R.id.spinner_seller)
    Spinner spinnerSeller;
    @BindView(R.id.spinner_branches)
    Spinner spinnerBranches;
    @BindView(R.id.spinner_delivery)
    Spinner spinnerDelivery;

    /**
     * Spinner labels for depts with a placeholder prepended at index 0, so spinner position i
     * matches depts index i - 1.
     */
    List<String> deptsName;
    /**
     * Branch counts 1 to 15 shown in the branches spinner.
     */
    List<Integer> branches;
    List<String> sellerTypes = new ArrayList<>();
    List<String> deliveries = new ArrayList<>();
    /**
     * All categories from the server, filled by Depts; null until that call succeeds with key 1.
     */
    List<CategoriesData> depts;
    /**
     * Departments chosen for the company. The grid adapter reads the same list, and save
     * serializes it as comma-separated ids.
     */
    List<CategoriesData> myDepts;
    ClickListner listner;
    UserData userData;
    /**
     * Rebuilt from myDepts on every save.
     */
    String deptsId = "";
    /**
     * Seller and delivery codes sent to the server. Each one is 1 or 2, seeded from the user data
     * and rewritten by its spinner.
     */
    int seller = 2;
    int delivery = 2;

    /**
     * Multipart image parts, each set once its image is picked. While all four stay null, save
     * sends the request without images.
     */
    MultipartBody.Part segl = null;
    MultipartBody.Part shop = null;
    MultipartBody.Part idImg = null;
    MultipartBody.Part logo = null;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void init() {
        title.setText(getString(R.string.edit_data));
        myDepts = new ArrayList<>();
        // Two-column grid for the chosen departments.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.hasFixedSize();

        // The launching intent must carry the UserData under the key user. The old company name is
        // shown only as a hint, so the field's text starts empty.
        userData = (UserData) getIntent().getExtras().getSerializable("user");
        etName.setHint(userData.getCompany_Name());
        // Picasso loads the four stored images asynchronously into their previews. Picking a new
        // image later replaces the preview with the decoded bitmap.
        Picasso.with(this)
                .load(userData.getImgSeggel())
                .into(ivSegl);
        Picasso.with(this)
                .load(userData.getImgMarket())
                .into(ivShop);
        Picasso.with(this)
                .load(userData.getImgIdentity())
                .into(ivId);
        Picasso.with(this)
                .load(userData.getLogo())
                .into(ivLogo);

        // Delivery starts as the stored state and is then rewritten by the spinner listener.
        delivery = userData.getAvilablity_state();

        // The current value is listed first, so index 0 keeps it
        if (userData.getAvilablity_state() == 2) {
            deliveries = new ArrayList<>();
            deliveries.add(getString(R.string.yes));
            deliveries.add(getString(R.string.no));
        } else {
            deliveries = new ArrayList<>();
            deliveries.add(getString(R.string.no));
            deliveries.add(getString(R.string.yes));
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, deliveries);

        spinnerDelivery.setAdapter(spinnerArrayAdapter);
        spinnerDelivery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The mapping mirrors the list order chosen above, so code 2 always pairs with the
                // yes label and 1 with no. Example: a stored state of 1 gives the list [no, yes],
                // and picking index 1 sets delivery to 2.
                if (userData.getAvilablity_state() == 2){
                    if (i == 0) {
                        delivery = 2;
                    } else {
                        delivery = 1;
                    }
                }else {
                    if (i == 0) {
                        delivery = 1;
                    } else {
                        delivery = 2;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Builds the boxed list 1..15 with streams, which is why init needs API level N.
        branches = IntStream.rangeClosed(1, 15).boxed()
                .collect(Collectors.toList());
        ArrayAdapter<Integer> spinnerArrayAdapter1 = new ArrayAdapter<Integer>(this,
                R.layout.support_simple_spinner_dropdown_item, branches);
        spinnerBranches.setAdapter(spinnerArrayAdapter1);
        // Preselects the stored branch count by its position in the list; a stored value of 5 sits
        // at index 4.
        spinnerBranches.setSelection(branches.indexOf(Integer.valueOf(userData.getBranchs_num())));

        // Seller starts as the stored gomla value and is then rewritten by its spinner listener.
        seller = userData.getGomla();

        // The current value is listed first, so index 0 keeps it
        if (userData.getGomla() == 2) {
            sellerTypes = new ArrayList<>();
            sellerTypes.add(getString(R.string.gomla));
            sellerTypes.add(getString(R.string.kta3y));
        } else {
            sellerTypes = new ArrayList<>();
            sellerTypes.add(getString(R.string.kta3y));
            sellerTypes.add(getString(R.string.gomla));
        }

        ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, sellerTypes);

        spinnerSeller.setAdapter(spinnerArrayAdapter2);

        spinnerSeller.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // As with delivery, code 2 pairs with the gomla label and 1 with kta3y. With a
                // stored value of 2 the list is [gomla, kta3y], and picking index 1 sets seller to
                // 1.
                if (userData.getGomla() == 2){
                    if (i == 0) {
                        seller = 2;
                    } else {
                        seller = 1;
                    }
                }else {
                    if (i == 0) {
                        seller = 1;
                    } else {
                        seller = 2;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Grid taps remove the department at that position from myDepts and refresh the current
        // adapter, which reads from the same list.
        listner = new ClickListner() {
            @Override
            public void click(int pos) {
                myDepts.remove(pos);
                adapter.notifyDataSetChanged();
            }
        };

        // Starts the chosen list from the user's current categories, replacing the empty list
        // created above.
        myDepts = userData.getCategoryNames();
        adapter = new DeptsAdapter(this, myDepts, listner, 0);
        recyclerView.setAdapter(adapter);

        // Loads all categories asynchronously. Until the call returns, the departments spinner has
        // no items.
        Depts();
        spinnerDepts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the placeholder entry
                if (i != 0) {
                    // Position i maps to depts index i - 1 because of the placeholder; for
                    // example, position 3 adds depts.get(2). Picking a category that is already in
                    // the list adds it again.
                    myDepts.add(depts.get(i - 1));
                    // A fresh adapter over the same list is set instead of notifying the old one.
                    // The field is updated so later grid removals refresh this adapter.
                    adapter = new DeptsAdapter(EditCompanyActivity.this, myDepts, listner, 0);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    @OnClick(R.id.save)
    void save() {
        // Reset first so repeated saves do not append to the previous string. For ids 4, 7 and 9
        // the loop builds 4,7,9; with no departments the string stays empty.
        deptsId = "";
        for (int i = 0; i < myDepts.size(); i++) {
            if (deptsId.equals("")) {
                deptsId = myDepts.get(i).getCat_id() + "";
            } else {
                deptsId += "," + myDepts.get(i).getCat_id();
            }
        }
        String name = etName.getText().toString();
        // The branches spinner holds Integer items, so the selected item unboxes straight to the
        // branch count.
        int branch = (int) spinnerBranches.getSelectedItem();


        // Without a connection nothing is sent and only a toast is shown.
        if (Util.isNetworkAvailable(this)){
            showProgress();
            // Images are only uploaded when at least one was picked
            if (segl == null && logo == null && idImg == null && shop == null) {
                // Text-only edit carrying the language, user id, name, branch, seller, delivery
                // and department ids.
                RetroWeb.getClient().create(ServiceApi.class).editCompany(globalPreferences.getLanguageId()
                        , globalPreferences.getID(), name, branch, seller, delivery, deptsId).enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                        hideProgress();
                        if (!response.isSuccessful()) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        // Key 1 marks success: the message is shown, the returned delivery flag is
                        // stored in preferences, and the screen closes. Any other key only shows
                        // the message and leaves the form open for another try.
                        if (response.body().getKey() == 1) {
                            toaster.makeToast(response.body().getMsg());
                            globalPreferences.storeAvailable(response.body().getUser_info()
                                    .isAvilabel_delivery());

                            finish();
                        } else {
                            toaster.makeToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserModel> call, Throwable t) {
                        // Progress is hidden before the error is handled, so the dialog does not
                        // stay up after a failed call.
                        hideProgress();
                        Util.handleException(EditCompanyActivity.this, t);
                        t.printStackTrace();
                    }
                });
            } else {
                // Image-carrying edit with the same fields plus the logo, seggel, market and
                // identity parts. Parts for images not picked in this session are still null here.
                RetroWeb.getClient().create(ServiceApi.class).editCompany(globalPreferences.getLanguageId()
                        , globalPreferences.getID(), name, branch, seller, delivery, deptsId
                        , logo, segl, shop, idImg).enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                        hideProgress();
                        if (!response.isSuccessful()) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        if (response.body().getKey() == 1) {
                            toaster.makeToast(response.body().getMsg());
                            globalPreferences.storeAvailable(response.body().getUser_info()
                                    .isAvilabel_delivery());
                            finish();
                        } else {
                            toaster.makeToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserModel> call, Throwable t) {
                        hideProgress();
                        Util.handleException(EditCompanyActivity.this, t);
                        t.printStackTrace();
                    }
                });
            }
        }else {toaster.makeToast(getString(R.string.no_internet));}
    }


    /**
     * Request codes are 2 for seggel, 3 for shop, 4 for identity and 5 for logo; onActivityResult
     * uses them to choose which preview and part to fill.
     */
    @OnClick(R.id.segl)
    void segl() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            i.setType("image/*");
            startActivityForResult(i, 2);
        } else {
            toaster.makeToast("NO PERMISSION");
            // Without read permission the picker is not opened on this tap: the permission is
            // requested, and the user taps again after granting it. All four buttons use request
            // code 2 for this permission request.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
    }

    @OnClick(R.id.shop)
    void shop() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            i.setType("image/*");
            startActivityForResult(i, 3);
        } else {
            toaster.makeToast("NO PERMISSION");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
    }

    @OnClick(R.id.id)
    void idd() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            i.setType("image/*");
            startActivityForResult(i, 4);
        } else {
            toaster.makeToast("NO PERMISSION");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
    }

    @OnClick(R.id.logo)
    void logo() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            i.setType("image/*");
            startActivityForResult(i, 5);
        } else {
            toaster.makeToast("NO PERMISSION");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2 && null != data) {
            Bitmap bitmap = null;
            Uri selectedImageUri = data.getData();
            try {
                // If decoding throws, the exception is only logged and the preview is set to null,
                // which clears it. The part below is still built from the Uri.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ivSegl.setImageBitmap(bitmap);
            // The four images are sent under the part names img_seggel, img_market, img_identity
            // and logo.
            segl = prepareFilePart("img_seggel", selectedImageUri);
        } else if (requestCode == 3 && null != data) {
            Bitmap bitmap = null;
            Uri selectedImageUri = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ivShop.setImageBitmap(bitmap);
            shop = prepareFilePart("img_market", selectedImageUri);
        }

        else if (requestCode == 4 && null != data) {
            Bitmap bitmap = null;
            Uri selectedImageUri = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ivId.setImageBitmap(bitmap);
            idImg = prepareFilePart("img_identity", selectedImageUri);
        }

        else if (requestCode == 5 && null != data) {
            Bitmap bitmap = null;
            Uri selectedImageUri = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ivLogo.setImageBitmap(bitmap);
            logo = prepareFilePart("logo", selectedImageUri);
        }

    }


    /**
     * Fetches all categories for the current language and fills the departments spinner. A key
     * other than 1 leaves the spinner unchanged and shows no message.
     */
    void Depts() {
        if (Util.isNetworkAvailable(this)){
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
                        // The placeholder goes first, so a newly set adapter shows it at position
                        // 0 and the selection listener ignores it.
                        deptsName.add(getString(R.string.depts));
                        for (CategoriesData category : depts) {
                            deptsName.add(category.getCat_name());
                        }
                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(EditCompanyActivity.this,
                                R.layout.support_simple_spinner_dropdown_item, deptsName);

                        spinnerDepts.setAdapter(spinnerArrayAdapter);


                    }
                }

                @Override
                public void onFailure(Call<MajorModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(EditCompanyActivity.this, t);
                    t.printStackTrace();
                }
            });
        }else {toaster.makeToast(getString(R.string.no_internet));}
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        final File originalFile = FileUtils.getFile(this, fileUri);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(getContentResolver().getType(fileUri)),
                originalFile);
        return MultipartBody.Part.createFormData(partName, originalFile.getName(), requestFile);
    }

    @OnClick(R.id.back)
    void back() {
        // Delegates to the normal back handling, leaving the screen without saving.
        onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        // Layout resource this screen returns to its parent class.
        return R.layout.activity_edit_company;
    }

    @Override
    protected boolean isFullScreen() {
        // This screen returns false for full screen, isEnableBack and hideInputeType;
        // ParentActivity decides what each flag does.
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }
}
