/*
 * Lists the user's own products and opens a product for editing. init sets up the RecyclerView and
 * a ClickListner, then Products fetches the list for the stored user ID. The result is shown
 * through ProductsAdapter, or the "no products" text is shown instead. Tapping a row fetches that
 * product's full data and opens EditProductActivityNew with it. Returning from that screen with
 * request code 1 fetches the list again.
 */
package com.brareto.providerspare.Fragments;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.providerspare.Activities.EditProductActivityNew;
import com.brareto.providerspare.Adapters.ProductsAdapter;
import com.brareto.providerspare.Base.BaseFragment;
import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Models.MyProducts.MyProductsModel;
import com.brareto.providerspare.Models.MyProducts.ProductsData;
import com.brareto.providerspare.Models.Product.ProductModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProuductsFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    ClickListner listner;
    /**
     * Rows of the last successful load. The positions passed to click index into this list, which
     * is set before any adapter is built from it.
     */
    List<ProductsData> productsData;
    @BindView(R.id.no_products)
    TextView noProducts;
    @Override
    protected void init(View view) {
        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 50 pixels of top padding to the list; setPadding takes raw pixels, not dp.
        recyclerView.setPadding(0,50,0,0);
        listner = new ClickListner() {
            @Override
            public void click(int position) {
                if (Util.isNetworkAvailable(getActivity())) {
                    showProgress();
                    RetroWeb.getClient().create(ServiceApi.class).productData(globalPreferences.getLanguageId(),productsData.get(position).getId_product()).enqueue(new Callback<ProductModel>() {
                        @Override
                        public void onResponse(Call<ProductModel> call, Response<ProductModel> response) {
                            hideProgress();
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // Key 1 opens the edit screen with the returned product under
                            // "product", using request code 1 so that onActivityResult reloads the
                            // list. Any other key only hides the progress indicator.
                            if (response.body().getKey()==1){
                                Intent i = new Intent(getActivity(),EditProductActivityNew.class);
                                i.putExtra("product",response.body().getProduct());
                                startActivityForResult(i,1);
                            }
                        }

                        @Override
                        public void onFailure(Call<ProductModel> call, Throwable t) {
                            hideProgress();
                            Util.handleException(getActivity(),t);
                            t.printStackTrace();
                        }
                    });
                }else {
                    toaster.makeToast(getString(R.string.no_internet));
                }

            }
        };
        Products();
    }
    /**
     * Requests the products of the stored user ID in the stored language. Non-2xx replies reach
     * onFailure as an HttpException, and a reply whose key is not 1 leaves the screen unchanged.
     */
    void Products(){
        if (Util.isNetworkAvailable(getActivity())) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).myProducts(globalPreferences.getLanguageId(),globalPreferences.getID()).enqueue(new Callback<MyProductsModel>() {
                @Override
                public void onResponse(Call<MyProductsModel> call, Response<MyProductsModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (response.body().getKey()==1){
                        productsData = response.body().getProducts();
                        // An empty list shows the "no products" text and takes away any earlier
                        // adapter, whose rows productsData no longer holds.
                        if (productsData.size()>0) {
                            adapter = new ProductsAdapter(getActivity(), productsData,listner);
                            recyclerView.setAdapter(adapter);
                            noProducts.setVisibility(View.GONE);
                        }else {
                            recyclerView.setAdapter(null);
                            noProducts.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyProductsModel> call, Throwable t) {
                    hideProgress();
                    Util.handleException(getActivity(),t);
                    t.printStackTrace();
                }
            });
        }else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the code used when opening the edit screen, triggers a reload;
        // resultCode is not checked.
        if (requestCode==1){
            Products();
        }
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.my_products);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected AppCompatActivity ActivityType() {
        return null;
    }

    @Override
    protected String Settitle() {
        return null;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_recycler;
    }
}
