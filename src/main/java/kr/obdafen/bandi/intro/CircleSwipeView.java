package kr.obdafen.bandi.intro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import kr.obdafen.bandi.base.util.TaskScheduler;

/**
 * 밴디 앱 스플래시 이후 표시되는 인트로 화면 표시 동작
 */
@SuppressLint("AppCompatCustomView")
public class CircleSwipeView extends ImageView {
    /**
     * 애니메이션 동작 여부 플래그
     */
    private boolean animating = false;
    /**
     * 화면 노출 통보가 아직 전달되지 않았는지 여부
     */
    private boolean endPending = false;
    /**
     * 애니메이션 시작 시간
     */
    private long startTime = 0;

    private Paint firstPaint = null;
    private Paint secondPaint = null;
    private Paint thirdPaint = null;
    private Paint fourthPaint = null;

    private int viewWidth = 0;
    private int viewHeight = 0;
    private float centerX = 0.0f;
    private float centerY = 0.0f;
    private float radius1 = 0.0f;
    private float radius2 = 0.0f;
    private float radius3 = 0.0f;
    private float radius4 = 0.0f;

    /**
     * onSwipeReveal fires at most once per swipe, before onSwipeFinished.
     */
    public interface UserActionListener {
        void onSwipeReveal();
        void onSwipeFinished();
    }

    /**
     * 인트로 화면 내에서 발생되는 사용자 동작 통보를 위한 리스너
     */
    private UserActionListener userActionListener = null;

    /**
     * 인트로 화면 애니메이션 색상 초기화
     */
    private void initPaints() {
        /* 추후 동작에 필요하기 때문에 클래스 변수로 기억해 둔다. */
        firstPaint = new Paint();
        secondPaint = new Paint();
        thirdPaint = new Paint();
        fourthPaint = new Paint();

        /* 그려질 도형들의 색상 설정 */
        firstPaint.setColor(0xff3F5CAA);
        secondPaint.setColor(0xff5775BB);
        thirdPaint.setColor(0xff798DC4);
        fourthPaint.setColor(0xffffffff);
    }

    /**
     * 스플래시 이후 인트로 화면 전환을 위한 메소드
     *
     * @param xPos 인트로 화면 내 애니메이션 시작위치 x좌표
     * @param yPos 인트로 화면 내 애니메이션 시작위치 y좌표
     */
    public void beginSwipe(final int xPos, final int yPos) {
        // Posted to the main thread because onDraw reads these fields there. The view size is also
        // read when the task runs, not when beginSwipe is called.
        TaskScheduler.postMain(new Runnable() {
            @Override
            public void run() {
                animating = true;
                endPending = true;
                // The size is captured once per swipe; later layout changes do not move the reveal
                // or finish thresholds.
                viewWidth = getWidth();
                viewHeight = getHeight();
                centerX = xPos;
                centerY = yPos;
                invalidate();
                // invalidate() only schedules a draw on this same main thread, so the first onDraw
                // already sees this startTime.
                startTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * 생성자
     *
     * @param context 컨텍스트 객체
     * @param attrs   스플래시 화면 내 이미지 속성 객체
     */
    public CircleSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        /**
         * 애니메이션 처리를 위한 색상 초기화 수행
         */
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (animating) {
            long currentTime = System.currentTimeMillis();

            radius1 += 30.0f;
            canvas.drawCircle(centerX, centerY, radius1, firstPaint);

            // The later circles start 300, 600 and 900 ms after startTime, each drawn over the
            // previous one. The white circle therefore always ends up on top and is the one that
            // decides reveal and finish.
            if (currentTime - startTime > 300) {
                radius2 += 30.0f;
                canvas.drawCircle(centerX, centerY, radius2, secondPaint);
            }

            if (currentTime - startTime > 600) {
                radius3 += 30.0f;
                canvas.drawCircle(centerX, centerY, radius3, thirdPaint);
            }

            if (currentTime - startTime > 900) {
                radius4 += 30.0f;
                canvas.drawCircle(centerX, centerY, radius4, fourthPaint);
            }

            // Frames keep coming until the white circle's radius reaches the longer side of the
            // view. With a 1080x1920 view, drawing stops once radius4 is at least 1920. Each
            // radius grows by 30 px per drawn frame, not per unit of time.
            if (radius4 < (viewWidth < viewHeight ? viewHeight : viewWidth)) {
                invalidate();
                // endPending makes the reveal callback fire only once, on the first frame where
                // the white circle passes the shorter side (1080 in the example above).
                if (radius4 > (viewWidth < viewHeight ? viewWidth : viewHeight) && endPending) {
                    if (userActionListener != null) {
                        userActionListener.onSwipeReveal();
                    }
                    endPending = false;
                }
            } else {
                // Reached once per swipe; clearing animating stops any further circle drawing and
                // further callbacks. A reveal not yet sent is sent here, before the finish.
                if (endPending) {
                    if (userActionListener != null) {
                        userActionListener.onSwipeReveal();
                    }
                    endPending = false;
                }
                if (userActionListener != null) {
                    userActionListener.onSwipeFinished();
                }
                animating = false;
            }
        }
    }

    /**
     * userActionListener 설정을 위한 메소드
     *
     * @param userActionListener 인트로 화면 내 동작 시 발생되는 action을 받기 위한 핸들러
     */
    public void setUserActionListener(UserActionListener userActionListener) {
        this.userActionListener = userActionListener;
    }
}
