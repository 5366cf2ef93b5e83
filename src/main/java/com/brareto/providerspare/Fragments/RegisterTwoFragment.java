/*
 * Collects the second page of a registration form (a name, a branch count, a seller type, a
 * delivery choice, a list of chosen departments and four picked images) and posts it in one
 * multipart request together with values read from static members of RegisterOneFragment. init
 * wires the spinners and calls Depts, which fetches categories asynchronously and fills the
 * department spinner. Picks in that spinner append to myDepts, which is shown as a grid. The four
 * image click handlers open a gallery pick with request codes 2 to 5, and onActivityResult turns
 * each result into a multipart part kept in a field. register checks the inputs in a fixed order
 * and sends only when all checks pass; a server key of 1 closes the hosting activity.
 */
package com.brareto.providerspare.Fragments;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.support.v7.app.AppCompatActivity;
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
import com.brareto.providerspare.Base.BaseFragment;
import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Models.CountryCity.CategoriesData;
import com.brareto.providerspare.Models.CountryCity.MajorModel;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.FileUtils;
import com.brareto.providerspare.Utils.Util;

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

public class RegisterTwoFragment extends BaseFragment {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.spinner_branches)
    Spinner spinnerBranches;
    @BindView(R.id.spinner_seller)
    Spinner spinnerSeller;
    @BindView(R.id.spinner_depts)
    Spinner spinnerDepts;
    @BindView(R.id.spinner_delivery)
    Spinner spinnerDelivery;
    @BindView(R.id.iv_segl)
    ImageView ivSegl;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_id)
    ImageView ivId;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled in init with the boxed integers 1 through 15; the selected one is sent as the branch
     * count.
     */
    List<Integer> branches;
    List<String> sellerTypes = new ArrayList<>();
    List<String> deliveries = new ArrayList<>();
    String deptsId = "";
    /**
     * Value sent for seller type: 2 for the first spinner row and 1 for the second. The default of
     * 2 matches the first row, which is the one shown before any selection event.
     */
    int seller = 2;
    /**
     * Uses the same coding as seller: 2 when the first row (the yes string) is chosen, 1 for the
     * second (the no string).
     */
    int delivery = 2;
    /**
     * Categories from the server, in the same order as deptsName after its leading prompt row, so
     * spinner position i maps to depts.get(i-1).
     */
    List<CategoriesData> depts;
    List<String> deptsName;
    RecyclerView.Adapter adapter;
    /**
     * Departments the user has added. Adding does not look for an existing entry, so a category
     * picked twice is listed twice and its id is joined twice in register.
     */
    List<CategoriesData> myDepts;
    ClickListner listner;
    /**
     * Built in onActivityResult. Each stays null until its image is picked, and register will not
     * send while any of them is null.
     */
    MultipartBody.Part segl, shop, idImg, logo;

    @TargetApi(Build.VERSION_CODES.N)
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void init(View view) {
        // Reset on each init so the selection starts empty; both the department spinner listener
        // and the removal listener work on this list.
        myDepts = new ArrayList<>();
        deliveries.add(getString(R.string.yes));
        deliveries.add(getString(R.string.no));
        // Lays out the chosen department tiles in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.hasFixedSize();
        // Swaps the name field's background to the highlighted drawable while it has focus and
        // back when it loses it.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    etName.setBackgroundResource(R.drawable.blue_edge);

                }
                else {
                    etName.setBackgroundResource(R.drawable.et_bg);
                }
            }
        });
        // Builds [1, 2, ..., 15]. IntStream needs API 24, which is why this method carries the N
        // annotations.
        branches = IntStream.rangeClosed(1,15).boxed().collect(Collectors.toList());
        ArrayAdapter<Integer> branchesAdapter = new ArrayAdapter<Integer>(getActivity(),R.layout.support_simple_spinner_dropdown_item,branches);
        spinnerBranches.setAdapter(branchesAdapter);
        sellerTypes.add(getString(R.string.gomla));
        sellerTypes.add(getString(R.string.kta3y));
        ArrayAdapter<String> sellerAdapter = new ArrayAdapter<String>(getActivity(),R.layout.support_simple_spinner_dropdown_item,sellerTypes);
        spinnerSeller.setAdapter(sellerAdapter);
        // Position 0 is the first string added to sellerTypes.
        spinnerSeller.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i==0){
                    seller = 2;
                }else {
                    seller = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<String> deliveryAdapter = new ArrayAdapter<String>(getActivity(),R.layout.support_simple_spinner_dropdown_item,deliveries);
        spinnerDelivery.setAdapter(deliveryAdapter);
        spinnerDelivery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i==0){
                    delivery = 2;
                }else {
                    delivery = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Depts();

        // DeptsAdapter calls this with a tile's position to drop that department from myDepts.
        listner = new ClickListner() {
            @Override
            public void click(int position) {
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
                myDepts.remove(position);
            }
        };

        // The spinner gets its adapter only after Depts succeeds, so depts is already set whenever
        // this fires. Row 0 is the prompt string and adds nothing. Any other row i adds
        // depts.get(i-1); for example, row 3 adds the third category. A new DeptsAdapter is built
        // on every addition.
        spinnerDepts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i!=0){
                    myDepts.add(depts.get(i-1));
                    adapter = new DeptsAdapter(getActivity(),myDepts,listner,0);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.btn_register)
    void register(){
        // Rebuilt from scratch on each press; for categories with ids 4, 9 and 12 the loop yields
        // "4,9,12".
        deptsId = "";
        for (int i = 0;i<myDepts.size();i++){
            if (deptsId.equals("")){
                deptsId = myDepts.get(i).getCat_id()+"";
            }
            else {
                deptsId = deptsId+","+myDepts.get(i).getCat_id();
            }
        }
        // The spinner holds the boxed Integers from branches, so this yields the chosen count, for
        // example 1 when the spinner was never touched.
        int counts = (int) spinnerBranches.getSelectedItem();
        String name = etName.getText().toString();
        // Only the first failing check reports anything; the request is sent only when every check
        // passes and the network is available.
        if (name.equals("")){
            etName.setError(getString(R.string.required));
        }
        // With no departments loaded, the spinner has no row to mark, so a message says it.
        else if (deptsId.equals("") && spinnerDepts.getSelectedView() == null){
            toaster.makeToast(getString(R.string.depts));
        }
        else if (deptsId.equals("")){
            TextView deptSpinner = (TextView)spinnerDepts.getSelectedView();
            deptSpinner.setError("");
            deptSpinner.setTextColor(Color.RED);
            deptSpinner.setText(spinnerDepts.getSelectedItem().toString());
        }
        else if (segl==null){
            toaster.makeToast(getString(R.string.segl_photo));
        }
        else if (shop==null){
            toaster.makeToast(getString(R.string.shop_photo));
        }
        else if (idImg==null){
            toaster.makeToast(getString(R.string.id_photo));
        }
        else if (logo==null){
            toaster.makeToast(getString(R.string.logo_photo));
        }
        else if (Util.isNetworkAvailable(getActivity())) {
            showProgress();
            ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
            Call<UserModel> call = service.register(globalPreferences.getLanguageId(),RegisterOneFragment.name,
                    RegisterOneFragment.mail,RegisterOneFragment.phone,
                    RegisterOneFragment.address,RegisterOneFragment.country,RegisterOneFragment.city,
                    RequestBody.create(MediaType.parse("text/plain"), RegisterOneFragment.password),name,counts,seller,delivery,deptsId,logo,segl,shop,idImg);
            call.enqueue(new Callback<UserModel>() {
                @Override
                public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                    hideProgress();
                    // A non-2xx response goes through onFailure, so it gets the same progress
                    // hiding and error handling as a transport failure.
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Key 1 means the registration was accepted. The server message is shown
                    // either way, but only success closes the hosting activity.
                    if (response.body().getKey() == 1) {
                        toaster.makeToast(response.body().getMsg());
                        getActivity().finish();
                    } else {
                        toaster.makeToast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<UserModel> call, Throwable t) {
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
     * Opens the gallery with request code 2, which onActivityResult maps to the segl image.
     * Without storage read permission it requests the permission instead, and the user must tap
     * again after granting it; all four pickers use permission request code 2.
     */
    @OnClick(R.id.relative_segl)
    void segl(){
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        } else {
            toaster.makeToast("NO PERMISSION");
            String[] permissionRequested = {Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(getActivity(), permissionRequested, 2);
        }
    }

    /**
     * Same flow as segl, using request code 3 for the shop image.
     */
    @OnClick(R.id.relative_shop)
    void shop(){
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 3);
        } else {
            toaster.makeToast("NO PERMISSION");
            String[] permissionRequested = {Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(getActivity(), permissionRequested, 2);
        }
    }

    /**
     * Same flow as segl, using request code 4 for the identity image.
     */
    @OnClick(R.id.relative_id)
    void idd(){
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 4);
        } else {
            toaster.makeToast("NO PERMISSION");
            String[] permissionRequested = {Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(getActivity(), permissionRequested, 2);
        }
    }

    /**
     * Same flow as segl, using request code 5 for the logo.
     */
    @OnClick(R.id.relative_logo)
    void logo(){
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 5);
        } else {
            toaster.makeToast("NO PERMISSION");
            String[] permissionRequested = {Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(getActivity(), permissionRequested, 2);
        }
    }

    /**
     * Each request code from 2 to 5 sends the picked Uri to one preview view and one part field,
     * each with its own form field name. A null data intent, such as from a cancelled pick, leaves
     * the earlier preview and part as they were.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        Bitmap thumbnail = null;
        if (requestCode == 2 && data != null){
            Uri uri = data.getData();
            // If decoding fails, the preview is set to null, but the part is still built from the
            // Uri.
            try {
                thumbnail = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
            }catch (IOException e){
                e.printStackTrace();
            }
            ivSegl.setImageBitmap(thumbnail);
            segl = prepareFilePart("img_seggel",uri);
        }
        else if (requestCode == 3 && data != null){
            Uri uri = data.getData();
            try {
                thumbnail = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
            }catch (IOException e){
                e.printStackTrace();
            }
            ivShop.setImageBitmap(thumbnail);
            shop = prepareFilePart("img_market",uri);
        }
        else if (requestCode == 4 && data != null){
            Uri uri = data.getData();
            try {
                thumbnail = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
            }catch (IOException e){
                e.printStackTrace();
            }
            ivId.setImageBitmap(thumbnail);
            idImg = prepareFilePart("img_identity",uri);
        }
        else if (requestCode == 5 && data != null){
            Uri uri = data.getData();
            try {
                thumbnail = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
            }catch (IOException e){
                e.printStackTrace();
            }
            ivLogo.setImageBitmap(thumbnail);
            logo = prepareFilePart("logo",uri);
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_register_two;
    }

    /**
     * Loads the categories for the current language. On key 1 it builds the spinner list with the
     * prompt string first and then each category name, so the positions line up with depts shifted
     * by one. With no network, only a toast is shown and the spinner stays without rows, which
     * register detects through a null selected view.
     */
    void Depts(){
        if (Util.isNetworkAvailable(getActivity())) {
            showProgress();
            ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
            Call<MajorModel> call = service.categories(globalPreferences.getLanguageId());
            call.enqueue(new Callback<MajorModel>() {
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
                        for (CategoriesData category:depts){
                            deptsName.add(category.getCat_name());
                        }
                        ArrayAdapter<String> deptsAdapter = new ArrayAdapter<String>(getActivity(),
                                R.layout.support_simple_spinner_dropdown_item,deptsName);
                        spinnerDepts.setAdapter(deptsAdapter);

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
     * Resolves the Uri to a File through FileUtils and takes the body's MIME type from the content
     * resolver. It then wraps the file as a form-data part named partName, using the file's own
     * name as the filename.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        File file = FileUtils.getFile(getActivity(), fileUri);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(getActivity().getContentResolver().getType(fileUri)), file);

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @Override
    protected String Settitle() {
        return null;
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    protected AppCompatActivity ActivityType() {
        return null;
    }
}
