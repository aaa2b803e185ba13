package com.shentu.commonlib.utils;

import java.io.File;

public class FileUtil {
    /**
     * Creates one folder; its parent must exist already.
     */
    public static boolean createDir(String path) {
        return new File(path).mkdir();
    }
}
