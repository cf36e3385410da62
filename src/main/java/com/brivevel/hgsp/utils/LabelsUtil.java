/*
 * Holds fixed profile tag lists, one per sex, plus a parallel list of hex colour strings, and
 * looks up a tag's colour by its position. A label at index i in either tag list takes the colour
 * at index i, so all three lists must stay in step; each currently has 15 entries. The instance is
 * a lazily created singleton, filled once in the constructor.
 */
package com.brivevel.hgsp.utils;

import java.util.ArrayList;
import java.util.List;

public class LabelsUtil {

    private List<String> labelsMale;
    private List<String> labelsFemale;
    /**
     * The same six colours repeat, so label i shares its colour with label i+6.
     */
    private List<String> labelsC;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LabelsUtil singleton;


    private LabelsUtil(){
        labelsMale=new ArrayList<>();
        labelsFemale=new ArrayList<>();
        labelsC=new ArrayList<>();
        labelsC.add("#FF788E");
        labelsC.add("#EEC68C");
        labelsC.add("#89b8fa");
        labelsC.add("#7768f6");
        labelsC.add("#fea188");
        labelsC.add("#70dbb8");
        labelsC.add("#FF788E");
        labelsC.add("#EEC68C");
        labelsC.add("#89b8fa");
        labelsC.add("#7768f6");
        labelsC.add("#fea188");
        labelsC.add("#70dbb8");
        labelsC.add("#FF788E");
        labelsC.add("#EEC68C");
        labelsC.add("#89b8fa");

        labelsFemale.add("女神");
        labelsFemale.add("小蛮腰");
        labelsFemale.add("翘臀");
        labelsFemale.add("迷人微笑");
        labelsFemale.add("芊芊玉手");
        labelsFemale.add("美胸");
        labelsFemale.add("丰满");
        labelsFemale.add("香肩");
        labelsFemale.add("性感双唇");
        labelsFemale.add("长发齐腰");
        labelsFemale.add("随性");
        labelsFemale.add("萌萌哒");
        labelsFemale.add("文艺");
        labelsFemale.add("喜欢简单");
        labelsFemale.add("双重人格");


        labelsMale.add("腹肌");
        labelsMale.add("高富帅");
        labelsMale.add("胸肌");
        labelsMale.add("迷人微笑");
        labelsMale.add("长腿欧巴");
        labelsMale.add("文艺");
        labelsMale.add("拖延症");
        labelsMale.add("多金");
        labelsMale.add("只懂赚钱");
        labelsMale.add("磁性声音");
        labelsMale.add("随性");
        labelsMale.add("萝莉控");
        labelsMale.add("安静");
        labelsMale.add("豪爽大方");
        labelsMale.add("双重人格");

    }


    public static LabelsUtil getInstance() {
        if (singleton == null) {
            synchronized (LabelsUtil.class) {
                if (singleton == null) {
                    singleton = new LabelsUtil();
                }
            }
        }
        return singleton;
    }


    /**
     * These getters return the live lists, so a caller's changes affect every later lookup.
     */
    public List<String> getLabelsC() {
        return labelsC;
    }

    public List<String> getLabelsMale() {
        return labelsMale;
    }

    public List<String> getLabelsFemale() {
        return labelsFemale;
    }


    public String getLabelsCByName(String name) {

        // Sex "2" selects the female list, and any other value selects the male list. The sex is
        // read from the logged-in user, so login info must already be stored. For example, a name
        // found at index 7 returns colour index 7, "#EEC68C".
        if ( "2".equals(""+UserUtil.getInstance().getUserLoginInfo().getAppUser().getSex())){
            for (int i=0; i< getLabelsFemale().size() ;i++){
                if (getLabelsFemale().get(i).equals(name)){
                    return getLabelsC().get(i);
                }
            }

        }
        else{

            for (int i=0; i< getLabelsMale().size() ;i++){
                if (getLabelsMale().get(i).equals(name)){
                    return getLabelsC().get(i);
                }
            }

        }

        // A name found in neither list falls back to the first colour.
        return getLabelsC().get(0);    }




    /**
     * Does the same lookup with the sex passed in as a string, so it does not read login state.
     */
    public String getLabelsCByName(String sex,String name) {

        if ( "2".equals(sex)){
            for (int i=0; i< getLabelsFemale().size() ;i++){
                if (getLabelsFemale().get(i).equals(name)){
                    return getLabelsC().get(i);
                }
            }

        }
        else{

            for (int i=0; i< getLabelsMale().size() ;i++){
                if (getLabelsMale().get(i).equals(name)){
                    return getLabelsC().get(i);
                }
            }

        }

        return getLabelsC().get(0);    }

}
