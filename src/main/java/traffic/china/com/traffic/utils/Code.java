/*
 * Makes a digit captcha. createBitmap picks a new four-digit code and draws it on a 150×60
 * light-grey bitmap, giving each digit its own colour and jitter, then adds four random lines.
 * getCode returns the code drawn last so input can be checked against it. One shared instance
 * holds that code between the two calls.
 */
package traffic.china.com.traffic.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 注册界面的图片验证码：createBitmap 生成新的验证码图片，getCode 取得图片上的字符
 */
public class Code {

    private static final char[] CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 4;
    private static final int WIDTH = 150, HEIGHT = 60;
    private static final int FONT_SIZE = 40;

    private static Code instance = null;

    private final Random random = new Random();
    private String code = "";

    public static Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    /**
     * 生成新的验证码并画成图片
     */
    public Bitmap createBitmap() {
        // This replaces the stored code, so a check through getCode always refers to the image
        // made last.
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // Each digit gets a 30-pixel slot (150 / 5): x = 30*i + 15 plus 0 to 14, so digit 3 lands
        // between 105 and 119.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            float x = step * i + step / 2 + random.nextInt(step / 2);
            // Integer arithmetic gives 30 + 13 + (0 to 11) - 6, a baseline between 37 and 48.
            float y = HEIGHT / 2 + FONT_SIZE / 3 + random.nextInt(HEIGHT / 5) - HEIGHT / 10;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * 当前图片上的验证码
     */
    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private int randomColor() {
        // 偏深的颜色，在浅灰底上看得清
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
