/*
 * Merges the goods-detail, image-text, recommendation and distribution-platform responses into one
 * GoodsDetailAllModel, and turns the spec response into colour entries, each with a list of size
 * entries. integratedData writes into a single model held by the instance and returns that same
 * object. Fields set on an earlier call therefore stay when a later call skips them, for example
 * the specs when isRefresh is true. The spec layout depends on the spec groups: sp_id 1 is read as
 * colour and any other id as size, giving spec type 1 for both, 2 for colour only, 3 for size only
 * and 0 for a single default entry built from the goods bean. Price and stock for each option come
 * from a two-level map of price-storage beans, and only beans with goods_state 1 become size
 * entries.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import com.dorrodor.textile.shoppingmall.model.goods.AllDistributionPlatformModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailAllModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailBean;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsEncipherDetailModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImageTextDetailesEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecAllModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecColorModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSizeModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsModel;
import com.dorrodor.textile.shoppingmall.model.goods.ImageTextContentModel;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情--全部数据整理
 */

public class GoodsDetailesDataUtiles {
    /**
     * Created once per instance and returned by every call of integratedData, which only writes
     * fields on it through setters and never clears it. Values from an earlier call remain
     * whenever a later call skips a step, such as a null response or a refresh.
     */
    private GoodsDetailAllModel goodsDetailAllModel=new GoodsDetailAllModel();
    /**
     * Fills the shared model from the responses and returns it. When the goods-detail, image-text
     * or recommend wrapper is null, the model is returned untouched, which on a first call is the
     * freshly built empty one.
     */
    public GoodsDetailAllModel integratedData(boolean isRefresh, GoodsSpecsEncipherModel specsModel, GoodsEncipherDetailModel mGoodsDetailModel, GoodsImageTextDetailesEncipherModel mGoodsImageTextDetailesModel, PhpRecommendGoodsModel mRecommendGoodsModel, ArrayList<AllDistributionPlatformModel> distributionPlatformList) {

        // All three wrappers must be non-null before anything is written. specsModel and
        // distributionPlatformList are not part of this check.
        if (mGoodsDetailModel!=null&&mGoodsImageTextDetailesModel!=null&&mRecommendGoodsModel!=null){
            GoodsDetailModel goodsDetailModel=mGoodsDetailModel.getDataModel();
            ImageTextContentModel goodsImageTextContentModel=mGoodsImageTextDetailesModel.getDataModel();
            // Set before the inner data check, so the recommendation is updated even when the
            // detail or image-text data model inside its wrapper is null.
            goodsDetailAllModel.setRecommendGoods(mRecommendGoodsModel);
            // Both unwrapped data models are needed. If either is null, the recommendation above
            // is the only change on this call.
            if (goodsDetailModel!=null&&goodsImageTextContentModel!=null){
                // These fields are copied from the detail data on every call that passes both
                // checks, whether or not it is a refresh.
                goodsDetailAllModel.setDownload(goodsDetailModel.getDownload());
                goodsDetailAllModel.setGc(goodsDetailModel.getGc());
                goodsDetailAllModel.setGoods_detail(goodsDetailModel.getGoods_detail());
                goodsDetailAllModel.setStore(goodsDetailModel.getStore());
                goodsDetailAllModel.setGoods_rank_str(goodsDetailModel.getGoods_rank_str());
                goodsDetailAllModel.setImageTextContent(goodsImageTextContentModel);
                // Passed to the setter as given, even when null, since this list is not checked
                // above.
                goodsDetailAllModel.setDistributionPlatform(distributionPlatformList);

                // The goods bean supplies the name, price, price string, id, stock, weight, images
                // and selected colour id used by every spec branch below.
                GoodsDetailBean bean=goodsDetailModel.getGoods_detail();
                // Specs are built only when the goods bean and the spec response are both present
                // and isRefresh is false. Otherwise goodsAllSpecs is not touched by this call.
                if (bean!=null&&specsModel!=null&&!isRefresh){
                    // Filled by one of the branches below and attached to the shared model only
                    // where setGoodsAllSpecs is called. If spec turns out null it is discarded and
                    // the previous specs stay.
                    GoodsSpecAllModel goodsSpecAllModel=new GoodsSpecAllModel();
                    GoodsSpecsModel specModel=specsModel.getDataModel();
                    if (specModel!=null){
                        // A null spec leaves goodsAllSpecs unchanged. A null spec data model
                        // behaves differently: it falls back to the default single entry further
                        // down.
                        GoodsSpecsModel.SpecBean spec=specModel.getSpec();
                        if (spec!=null) {
                            List<GoodsSpecsModel.SpecBean.SpecChildBean> spec_list=spec.getSpec();
                            // Price-storage beans keyed first by one option value id and then by a
                            // second. The colour-and-size branch uses the colour id and then the
                            // size id. The single-group branches use the same id for both keys.
                            HashMap<String,HashMap<String,GoodsSpecsModel.SpecBean.SpecPriceStorageBean>> data_list=spec.getData();
                            // When this check fails, the else branch builds the same kind of
                            // single default entry as a missing spec data model does.
                            if (ListUtil.isNotEmpty(spec_list)) {

                                GoodsSpecsModel.SpecBean.SpecChildBean OneSpecChildBean = null;
                                GoodsSpecsModel.SpecBean.SpecChildBean TwoSpecChildBean = null;
                                // Sorts the groups by sp_id: id 1 goes to the colour slot and
                                // every other id to the size slot. If two groups land in the same
                                // slot, the later one in the list replaces the earlier, so at most
                                // one colour group and one size group are used.
                                for (GoodsSpecsModel.SpecBean.SpecChildBean childBean:spec_list){
                                    if (childBean.getSp_id()==1){
                                        OneSpecChildBean=childBean;
                                    }else{
                                        TwoSpecChildBean=childBean;
                                    }

                                }

                                //没有规格
                                if (OneSpecChildBean==null&&TwoSpecChildBean==null){
                                    ArrayList<GoodsSpecColorModel> colorList=new ArrayList<>();
                                    HashMap<String,ArrayList<GoodsSpecSizeModel>> sizeHashMap=new HashMap<>();
                            //颜色
                                    GoodsSpecColorModel goodsSpecColorModel=new GoodsSpecColorModel();
                                    // The single colour reuses the product name and the goods id,
                                    // so its sp_value_id is the goods id as text. This matches the
                                    // size-map key put further down.
                                    goodsSpecColorModel.goods_title=bean.getSpu_name();
                                    goodsSpecColorModel.goods_price=bean.getGoods_price();
                                    goodsSpecColorModel.color_goods_id=bean.getGoods_id();
                                    goodsSpecColorModel.sp_value_id=bean.getGoods_id()+"";
                                    goodsSpecColorModel.sp_image="";
                                    goodsSpecColorModel.select_all_num=0;
                                    goodsSpecColorModel.is_checked=true;
                                    goodsSpecColorModel.sp_title=bean.getSpu_name();
                                    goodsSpecColorModel.image_list=null;
                            //尺码
                                        ArrayList<GoodsSpecSizeModel> goodsSpecSizeModelArrayList=new ArrayList<>();
                                        GoodsSpecSizeModel goodsSpecSizeModel=new GoodsSpecSizeModel();
                                        goodsSpecSizeModel.sp_value_id=bean.getGoods_id()+"";
                                        goodsSpecSizeModel.sp_value="";
                                        goodsSpecSizeModel.sp_price=bean.getGoods_price();
                                        goodsSpecSizeModel.weight=bean.getWeight();
                                        // The size's price text is the bean's string without a
                                        // currency sign, or empty when the bean has none.
                                        goodsSpecSizeModel.sp_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?bean.getGoods_price_str():"";
                                        goodsSpecSizeModel.sp_storage_num=bean.getGoods_storage();
                                        goodsSpecSizeModel.sp_select_num=0;
                                        goodsSpecSizeModel.goods_id=bean.getGoods_id();
                                        goodsSpecSizeModelArrayList.add(goodsSpecSizeModel);
                                        // The colour label prefers the bean's price string:
                                        // goods_price_str "12.5" gives "¥12.5". An empty string
                                        // falls back to "¥" plus goods_price.
                                        goodsSpecColorModel.goods_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?"¥"+bean.getGoods_price_str():"¥"+bean.getGoods_price();

                                    sizeHashMap.put(bean.getGoods_id()+"", goodsSpecSizeModelArrayList);

                                    colorList.add(goodsSpecColorModel);
                                    goodsSpecAllModel.setGoodsSpecColor(colorList);
                                    goodsSpecAllModel.setGoodsSpecSizeMap(sizeHashMap);
                                    // Spec type 0 marks this single default entry. The other
                                    // branches use 1, 2 and 3.
                                    goodsSpecAllModel.setSpecType(0);
                                    //有颜色，有尺寸
                                }else if (OneSpecChildBean!=null&&TwoSpecChildBean!=null){
                                    List<GoodsSpecsModel.SpecBean.SpecChildBean.SpecChildChildBean> colorChildArrayList=OneSpecChildBean.getSpec();
                                    List<GoodsSpecsModel.SpecBean.SpecChildBean.SpecChildChildBean> sizeChildArrayList=TwoSpecChildBean.getSpec();
                                    ArrayList<GoodsSpecColorModel> colorList=new ArrayList<>();
                                    HashMap<String,ArrayList<GoodsSpecSizeModel>> sizeHashMap=new HashMap<>();
                                    // Iterates the colour values in group order, and colorList
                                    // keeps that order.
                                    for (GoodsSpecsModel.SpecBean.SpecChildBean.SpecChildChildBean colorChild:colorChildArrayList){
                                        //颜色
                                        GoodsSpecColorModel goodsSpecColorModel=new GoodsSpecColorModel();
                                        goodsSpecColorModel.goods_title=bean.getSpu_name();
                                        goodsSpecColorModel.goods_price=bean.getGoods_price();
                                        goodsSpecColorModel.color_goods_id=colorChild.color_goods_id;
                                        goodsSpecColorModel.sp_value_id=colorChild.sp_value_id;
                                        goodsSpecColorModel.sp_image=colorChild.sp_image;
                                        goodsSpecColorModel.select_all_num=0;
                                        // A colour starts checked only when its sp_value_id equals
                                        // the bean's colour id as text. If none match, no colour
                                        // is checked.
                                        goodsSpecColorModel.is_checked=(bean.getColor_id()+"").equals(colorChild.sp_value_id)?true:false;
                                        goodsSpecColorModel.sp_title=colorChild.sp_value;
                                        goodsSpecColorModel.image_list=null;
                                        colorList.add(goodsSpecColorModel);

                                        // With a null size list, this colour gets no size-map
                                        // entry and its goods_price_str is left unset.
                                        if (sizeChildArrayList!=null){
                                            //尺码
                                            ArrayList<GoodsSpecSizeModel> goodsSpecSizeModelArrayList=new ArrayList<>();
                                            // Both bounds start at zero, and zero also serves as
                                            // "nothing recorded yet" for the reset below.
                                            BigDecimal zeroPrice = new BigDecimal(0);
                                            BigDecimal maxPrice=zeroPrice;
                                            BigDecimal minPrice=zeroPrice;
                                            for (int i=0;i<sizeChildArrayList.size();i++){
                                                GoodsSpecsModel.SpecBean.SpecChildBean.SpecChildChildBean child=sizeChildArrayList.get(i);
                                                if (child!=null){
                                                    // A size appears for this colour only when all of
                                                    // these hold: the colour id maps to a row in
                                                    // data_list, the size id maps to a bean in that row,
                                                    // and the bean's goods_state is 1. Any other size is
                                                    // left out without notice.
                                                    if(data_list!=null){
                                                        HashMap<String, GoodsSpecsModel.SpecBean.SpecPriceStorageBean> specPriceStorageBeanHashMap= data_list.get(colorChild.sp_value_id);
                                                        if (specPriceStorageBeanHashMap!=null){
                                                            GoodsSpecsModel.SpecBean.SpecPriceStorageBean specPriceStorageBean=specPriceStorageBeanHashMap.get(child.sp_value_id);
                                                            if (specPriceStorageBean!=null){
                                                                if (specPriceStorageBean.getGoods_state()==1){
                                                                    // Converted to BigDecimal so the comparisons below
                                                                    // are exact. The size still stores the raw goods
                                                                    // price in sp_price.
                                                                    BigDecimal price = new BigDecimal(specPriceStorageBean.getGoods_price());
                                                                    //判断小于0的需要吧金额也设置成其他的一样
                                                                    if(minPrice.compareTo(BigDecimal.ZERO)<=0&&maxPrice.compareTo(BigDecimal.ZERO)<=0){
                                                                        minPrice=price;
                                                                        maxPrice=price;
                                                                    }

                                                                    // Widens the range: enabled prices 20, 35 and 25 end
                                                                    // with min 20 and max 35.
                                                                    maxPrice=price.max(maxPrice);
                                                                    minPrice=price.min(minPrice);

                                                                    GoodsSpecSizeModel goodsSpecSizeModel=new GoodsSpecSizeModel();
                                                                    goodsSpecSizeModel.sp_value_id=child.sp_value_id;
                                                                    goodsSpecSizeModel.sp_value=child.sp_value;
                                                                    // Price, weight, stock and goods id come from the
                                                                    // per-size bean. sp_price_str, however, is the
                                                                    // bean-level string, so every size shares the same
                                                                    // price text.
                                                                    goodsSpecSizeModel.sp_price=specPriceStorageBean.getGoods_price();
                                                                    goodsSpecSizeModel.weight=specPriceStorageBean.getGoods_weight();
                                                                    goodsSpecSizeModel.sp_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?bean.getGoods_price_str():"";
                                                                    goodsSpecSizeModel.sp_storage_num=specPriceStorageBean.getGoods_storage();
                                                                    goodsSpecSizeModel.sp_select_num=0;
                                                                    goodsSpecSizeModel.goods_id=specPriceStorageBean.getGoods_id();
                                                                    goodsSpecSizeModelArrayList.add(goodsSpecSizeModel);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // A non-empty bean price string wins. Otherwise equal
                                            // bounds print one price and different bounds print a
                                            // range. Bounds 20 and 35 give "¥20~¥35", and a single
                                            // enabled price of 30 gives "¥30". With no enabled
                                            // size both bounds stay zero, giving "¥0".
                                            goodsSpecColorModel.goods_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?"¥"+bean.getGoods_price_str():minPrice.compareTo(maxPrice)==0?("¥"+maxPrice):("¥"+minPrice+"~¥"+maxPrice);

                                            // Keyed by the colour's sp_value_id, so each colour
                                            // entry finds its sizes under its own id. The list may
                                            // be empty.
                                            sizeHashMap.put(colorChild.sp_value_id, goodsSpecSizeModelArrayList);

                                        }

                                    }
                                    goodsSpecAllModel.setGoodsSpecColor(colorList);
                                    goodsSpecAllModel.setGoodsSpecSizeMap(sizeHashMap);
                                    // Spec type 1: both a colour group and a size group are
                                    // present.
                                    goodsSpecAllModel.setSpecType(1);

                                    //有颜色，无尺寸
                                }else if (OneSpecChildBean!=null&&TwoSpecChildBean==null){
                                    List<GoodsSpecsModel.SpecBean.SpecChildBean.SpecChildChildBean> colorChildArrayList=OneSpecChildBean.getSpec();

                                    ArrayList<GoodsSpecColorModel> colorList=new ArrayList<>();
                                    HashMap<String,ArrayList<GoodsSpecSizeModel>> sizeHashMap=new HashMap<>();
                                    for (GoodsSpecsModel.SpecBean.SpecChildBean.SpecChildChildBean colorChild:colorChildArrayList){
                                        //颜色
                                        GoodsSpecColorModel goodsSpecColorModel=new GoodsSpecColorModel();
                                        goodsSpecColorModel.goods_title=bean.getSpu_name();
                                        goodsSpecColorModel.goods_price=bean.getGoods_price();
                                        goodsSpecColorModel.color_goods_id=colorChild.color_goods_id;
                                        goodsSpecColorModel.sp_value_id=colorChild.sp_value_id;
                                        goodsSpecColorModel.sp_image=colorChild.sp_image;
                                        goodsSpecColorModel.select_all_num=0;
                                        goodsSpecColorModel.is_checked=(bean.getColor_id()+"").equals(colorChild.sp_value_id)?true:false;
                                        goodsSpecColorModel.sp_title=colorChild.sp_value;
                                        goodsSpecColorModel.image_list=null;
                                        colorList.add(goodsSpecColorModel);

                                            //尺码
                                        if (data_list!=null&&data_list.containsKey(colorChild.sp_value_id)){
                                            HashMap<String, GoodsSpecsModel.SpecBean.SpecPriceStorageBean> specPriceStorageBeanHashMap= data_list.get(colorChild.sp_value_id);
                                            if (specPriceStorageBeanHashMap!=null&&specPriceStorageBeanHashMap.containsKey(colorChild.sp_value_id)){
                                                GoodsSpecsModel.SpecBean.SpecPriceStorageBean specPriceStorageBean=specPriceStorageBeanHashMap.get(colorChild.sp_value_id);
                                                if (specPriceStorageBean!=null){
                                                    if (specPriceStorageBean.getGoods_state()==1){
                                                        ArrayList<GoodsSpecSizeModel> goodsSpecSizeModelArrayList=new ArrayList<>();
                                                        GoodsSpecSizeModel goodsSpecSizeModel=new GoodsSpecSizeModel();
                                                        goodsSpecSizeModel.sp_value_id=colorChild.sp_value_id;
                                                        // The lone size has an empty sp_value and reuses the
                                                        // colour id as its own id.
                                                        goodsSpecSizeModel.sp_value="";
                                                        goodsSpecSizeModel.sp_price=specPriceStorageBean.getGoods_price();
                                                        goodsSpecSizeModel.weight=specPriceStorageBean.getGoods_weight();
                                                        goodsSpecSizeModel.sp_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?bean.getGoods_price_str():"";
                                                        goodsSpecSizeModel.sp_storage_num=specPriceStorageBean.getGoods_storage();
                                                        goodsSpecSizeModel.sp_select_num=0;
                                                        goodsSpecSizeModel.goods_id=specPriceStorageBean.getGoods_id();
                                                        goodsSpecSizeModelArrayList.add(goodsSpecSizeModel);
                                                        // Without a bean price string, this falls back to
                                                        // this colour's own price, so a bean price of 18
                                                        // shows "¥18".
                                                        goodsSpecColorModel.goods_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?"¥"+bean.getGoods_price_str():"¥"+specPriceStorageBean.getGoods_price();
                                                        sizeHashMap.put(colorChild.sp_value_id, goodsSpecSizeModelArrayList);
                                                    }
                                                }
                                            }
                                        }


                                    }
                                    goodsSpecAllModel.setGoodsSpecColor(colorList);
                                    goodsSpecAllModel.setGoodsSpecSizeMap(sizeHashMap);
                                    // Spec type 2: colour group only.
                                    goodsSpecAllModel.setSpecType(2);

                                    //无颜色，有尺寸
                                }else if (OneSpecChildBean==null&&TwoSpecChildBean!=null){
                                    List<GoodsSpecsModel.SpecBean.SpecChildBean.SpecChildChildBean> sizeChildArrayList=TwoSpecChildBean.getSpec();
                                    ArrayList<GoodsSpecColorModel> colorList=new ArrayList<>();
                                    HashMap<String,ArrayList<GoodsSpecSizeModel>> sizeHashMap=new HashMap<>();

                                        //颜色
                                        GoodsSpecColorModel goodsSpecColorModel=new GoodsSpecColorModel();
                                        goodsSpecColorModel.goods_title=bean.getSpu_name();
                                        goodsSpecColorModel.goods_price=bean.getGoods_price();
                                        goodsSpecColorModel.color_goods_id=bean.getGoods_id();
                                        goodsSpecColorModel.sp_value_id=bean.getGoods_id()+"";
                                        List<String> image=bean.getImages();
                                        if (image!=null&&image.size()>0){
                                            // The first product image, if any, becomes the colour
                                            // image. With no images, sp_image is not assigned
                                            // here.
                                            goodsSpecColorModel.sp_image=image.get(0);
                                        }
                                        goodsSpecColorModel.select_all_num=0;
                                        // As the only colour, it always starts checked.
                                        goodsSpecColorModel.is_checked=true;
                                        goodsSpecColorModel.sp_title=bean.getSpu_name();
                                        goodsSpecColorModel.image_list=null;
                                        colorList.add(goodsSpecColorModel);

                                        if (sizeChildArrayList!=null){
                                            //尺码
                                            ArrayList<GoodsSpecSizeModel> goodsSpecSizeModelArrayList=new ArrayList<>();
                                            // Null marks "no enabled price yet", unlike the zero
                                            // used in the colour-and-size branch. Because of this,
                                            // a zero or negative price here is kept in the range.
                                            BigDecimal maxPrice=null;
                                            BigDecimal minPrice=null;
                                            for (int i=0;i<sizeChildArrayList.size();i++){
                                                GoodsSpecsModel.SpecBean.SpecChildBean.SpecChildChildBean child=sizeChildArrayList.get(i);
                                                if (child!=null){
                                                    if(data_list!=null){
                                                        HashMap<String, GoodsSpecsModel.SpecBean.SpecPriceStorageBean> specPriceStorageBeanHashMap= data_list.get(child.sp_value_id);
                                                        if (specPriceStorageBeanHashMap!=null){
                                                            // Both lookups use the size id, so a size's row and
                                                            // its bean are keyed by the same value.
                                                            GoodsSpecsModel.SpecBean.SpecPriceStorageBean specPriceStorageBean=specPriceStorageBeanHashMap.get(child.sp_value_id);
                                                            if (specPriceStorageBean!=null){
                                                                if (specPriceStorageBean.getGoods_state()==1){
                                                                    BigDecimal price=new BigDecimal(specPriceStorageBean.getGoods_price());
                                                                    //第一个有效价格作为初始值
                                                                    if (maxPrice==null||minPrice==null){
                                                                        maxPrice=price;
                                                                        minPrice=price;
                                                                    }
                                                                    // Enabled prices 40 then 25 end with min 25 and max
                                                                    // 40.
                                                                    maxPrice=price.max(maxPrice);
                                                                    minPrice=price.min(minPrice);

                                                                    GoodsSpecSizeModel goodsSpecSizeModel=new GoodsSpecSizeModel();
                                                                    goodsSpecSizeModel.sp_value_id=child.sp_value_id;
                                                                    goodsSpecSizeModel.sp_value=child.sp_value;
                                                                    goodsSpecSizeModel.sp_price=specPriceStorageBean.getGoods_price();
                                                                    goodsSpecSizeModel.weight=specPriceStorageBean.getGoods_weight();
                                                                    // As in the other branches, each size carries the
                                                                    // bean-level price text, not a per-size one.
                                                                    goodsSpecSizeModel.sp_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?bean.getGoods_price_str():"";
                                                                    goodsSpecSizeModel.sp_storage_num=specPriceStorageBean.getGoods_storage();
                                                                    goodsSpecSizeModel.sp_select_num=0;
                                                                    goodsSpecSizeModel.goods_id=specPriceStorageBean.getGoods_id();
                                                                    goodsSpecSizeModelArrayList.add(goodsSpecSizeModel);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // With any enabled size this shows a range, unlike the
                                            // colour-and-size case, so equal bounds of 30 give
                                            // "¥30~¥30". A non-empty goods_price_str still takes
                                            // precedence, and with no enabled size the goods price is shown.
                                            goodsSpecColorModel.goods_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?"¥"+bean.getGoods_price_str():minPrice==null?"¥"+bean.getGoods_price():"¥"+minPrice+"~¥"+maxPrice;

                                            // The key is the goods id as text, which is also this
                                            // colour's sp_value_id, so the single colour finds its
                                            // sizes. If the size list is null, no entry and no
                                            // price string are set.
                                            sizeHashMap.put(bean.getGoods_id()+"", goodsSpecSizeModelArrayList);

                                        }


                                    goodsSpecAllModel.setGoodsSpecColor(colorList);
                                    goodsSpecAllModel.setGoodsSpecSizeMap(sizeHashMap);
                                    // Spec type 3: size group only.
                                    goodsSpecAllModel.setSpecType(3);

                                }
                                // Attached after whichever group branch ran. Every non-empty group
                                // list reaches this call.
                                goodsDetailAllModel.setGoodsAllSpecs(goodsSpecAllModel);
                            }else{

                                // Empty group list: the same single default entry as for a missing
                                // spec data model, using the first product image.
                                ArrayList<GoodsSpecColorModel> colorList=new ArrayList<>();
                                HashMap<String,ArrayList<GoodsSpecSizeModel>> sizeHashMap=new HashMap<>();
                                //颜色
                                GoodsSpecColorModel goodsSpecColorModel=new GoodsSpecColorModel();
                                goodsSpecColorModel.goods_title=bean.getSpu_name();
                                goodsSpecColorModel.goods_price=bean.getGoods_price();
                                goodsSpecColorModel.color_goods_id=bean.getGoods_id();
                                goodsSpecColorModel.sp_value_id=bean.getGoods_id()+"";
                                List<String> image=bean.getImages();
                                if (image!=null&&image.size()>0){
                                    goodsSpecColorModel.sp_image=image.get(0);
                                }
                                goodsSpecColorModel.select_all_num=0;
                                goodsSpecColorModel.is_checked=true;
                                goodsSpecColorModel.sp_title=bean.getSpu_name();
                                goodsSpecColorModel.image_list=null;
                                //尺码
                                ArrayList<GoodsSpecSizeModel> goodsSpecSizeModelArrayList=new ArrayList<>();
                                GoodsSpecSizeModel goodsSpecSizeModel=new GoodsSpecSizeModel();
                                goodsSpecSizeModel.sp_value_id=bean.getGoods_id()+"";
                                goodsSpecSizeModel.sp_value="";
                                goodsSpecSizeModel.sp_price=bean.getGoods_price();
                                // Weight and stock come from the goods bean, since no option data
                                // is involved.
                                goodsSpecSizeModel.weight=bean.getWeight();
                                goodsSpecSizeModel.sp_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?bean.getGoods_price_str():"";
                                goodsSpecSizeModel.sp_storage_num=bean.getGoods_storage();
                                goodsSpecSizeModel.sp_select_num=0;
                                goodsSpecSizeModel.goods_id=bean.getGoods_id();
                                goodsSpecSizeModelArrayList.add(goodsSpecSizeModel);
                                // A price string "9.9" shows "¥9.9". Without one, the goods price
                                // is shown after the sign.
                                goodsSpecColorModel.goods_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?"¥"+bean.getGoods_price_str():"¥"+bean.getGoods_price();

                                sizeHashMap.put(bean.getGoods_id()+"", goodsSpecSizeModelArrayList);

                                colorList.add(goodsSpecColorModel);
                                goodsSpecAllModel.setGoodsSpecColor(colorList);
                                goodsSpecAllModel.setGoodsSpecSizeMap(sizeHashMap);
                                goodsSpecAllModel.setSpecType(0);
                                // Attached here as well, because this else path does not reach the
                                // call after the group branches.
                                goodsDetailAllModel.setGoodsAllSpecs(goodsSpecAllModel);
                            }
                        }

                    }else{
                        //添加默认规格
                        ArrayList<GoodsSpecColorModel> colorList=new ArrayList<>();
                        // Reached when the spec response has no data model. Builds the same type-0
                        // entry as the empty-group case.
                        HashMap<String,ArrayList<GoodsSpecSizeModel>> sizeHashMap=new HashMap<>();
                        //颜色
                        GoodsSpecColorModel goodsSpecColorModel=new GoodsSpecColorModel();
                        goodsSpecColorModel.goods_title=bean.getSpu_name();
                        goodsSpecColorModel.goods_price=bean.getGoods_price();
                        goodsSpecColorModel.color_goods_id=bean.getGoods_id();
                        goodsSpecColorModel.sp_value_id=bean.getGoods_id()+"";
                        List<String> image=bean.getImages();
                        if (image!=null&&image.size()>0){
                            goodsSpecColorModel.sp_image=image.get(0);
                        }
                        goodsSpecColorModel.select_all_num=0;
                        goodsSpecColorModel.is_checked=true;
                        goodsSpecColorModel.sp_title=bean.getSpu_name();
                        goodsSpecColorModel.image_list=null;
                        //尺码
                        ArrayList<GoodsSpecSizeModel> goodsSpecSizeModelArrayList=new ArrayList<>();
                        GoodsSpecSizeModel goodsSpecSizeModel=new GoodsSpecSizeModel();
                        goodsSpecSizeModel.sp_value_id=bean.getGoods_id()+"";
                        goodsSpecSizeModel.sp_value="";
                        goodsSpecSizeModel.sp_price=bean.getGoods_price();
                        // The single size copies the bean's weight, price and stock, and starts
                        // with nothing selected.
                        goodsSpecSizeModel.weight=bean.getWeight();
                        goodsSpecSizeModel.sp_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?bean.getGoods_price_str():"";
                        goodsSpecSizeModel.sp_storage_num=bean.getGoods_storage();
                        goodsSpecSizeModel.sp_select_num=0;
                        goodsSpecSizeModel.goods_id=bean.getGoods_id();
                        goodsSpecSizeModelArrayList.add(goodsSpecSizeModel);
                        goodsSpecColorModel.goods_price_str=StringUtil.isNotEmpty(bean.getGoods_price_str())?"¥"+bean.getGoods_price_str():"¥"+bean.getGoods_price();

                        sizeHashMap.put(bean.getGoods_id()+"", goodsSpecSizeModelArrayList);

                        colorList.add(goodsSpecColorModel);
                        goodsSpecAllModel.setGoodsSpecColor(colorList);
                        goodsSpecAllModel.setGoodsSpecSizeMap(sizeHashMap);
                        goodsSpecAllModel.setSpecType(0);
                        // Attached directly, since this path lies outside the blocks that set
                        // specs above.
                        goodsDetailAllModel.setGoodsAllSpecs(goodsSpecAllModel);
                    }
                }
            }
        }


        // Returns the shared instance, so the caller receives the same object on every call and
        // sees the in-place updates made by later calls.
        return goodsDetailAllModel;
    }
}
