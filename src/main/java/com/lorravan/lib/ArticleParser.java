/*
 * Turns a JSON array of article objects into a list of Article values, one per element in array
 * order, reading every field as a string.
 */
package com.lorravan.lib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArticleParser {
    public ArrayList parseArticles(JSONArray articlesArray) {
        ArrayList<Article> articles = null;
        try {
            articles = new ArrayList<Article>();
            Article article;
            for (int i = 0; i < articlesArray.length(); i++) {
                JSONObject articleObject = articlesArray.getJSONObject(i);
                // article's id
                article = new Article();
                // The parsed id is discarded, but a missing or non-numeric id still throws and
                // ends the whole parse.
                Integer.parseInt(articleObject.getString("id"));

                // article's data
                article.setTitle(articleObject.getString("title"));
                article.setBody(articleObject.getString("body"));
                article.setImage(articleObject.getString("image"));
                // The type value is read and dropped, yet a missing type key still throws.
                articleObject.getString("type");
                article.setUrl(articleObject.getString("url"));

                articles.add(article);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure drops the articles parsed so far, so the caller gets null rather than an
            // empty or partial list.
            articles = null;
        }
        return articles;
    }
}
