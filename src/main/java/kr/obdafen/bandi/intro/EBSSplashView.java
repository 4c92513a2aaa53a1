package kr.obdafen.bandi.intro;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.base.util.TaskScheduler;

import drawable.SplashAnimationDrawable;

/**
 * 밴디 앱 실행 후 App Intro 표출까지의 동작을 수행하는 클래스
 */
public class EBSSplashView extends RelativeLayout {
    /**
     * 생성자로 입력된 컨텍스트 객체
     */
    private Context context = null;
    /**
     * 애니메이션 화면이 Hide 된 화면으로의 전환 시 출력되는 전체 화면객체
     */
    private CircleSwipeView swipeView = null;
    /**
     * 스플래시 레이아웃 내 프레임 컨테이너
     */
    private FrameLayout frameLayout = null;
    /**
     * 밴디 로고(애니메이션)가 출력되는 이미지 뷰
     */
    private ImageView splashImage = null;
    /**
     * 스플래시 화면 전환 시 표시되는 텍스트 영역
     */
    private TextView captionView = null;
    /**
     * 스플래시 레이아웃 내 로고 이미지 뷰
     */
    private ImageView logoView = null;

    /**
     * 인트로 화면으로 전환할 준비가 되었는지 여부
     */
    private boolean readyToSwipe = false;
    /**
     * 로딩 중 표시되는 애니메이션 객체
     */
    private SplashAnimationDrawable splashAnimation = null;

    /**
     * 스플래시 화면 내 동작 이벤트 Listener
     */
    private CircleSwipeView.UserActionListener swipeListener = new CircleSwipeView.UserActionListener() {
        // Fires while the swipe is still expanding, so onSplashFinished arrives before the circles
        // finish.
        @Override
        public void onSwipeReveal() {
            // 1. 전환 애니메이션 적용 및 이벤트 핸들러 설정
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
            // 2. 애니메이션 Listener 를 위한 콜백 메소드 핸들링
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                /**
                 * 로고와 텍스트를 숨긴 후 스플래시 종료를 외부 Listener 로 전달
                 * @param animation
                 */
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hidden at the end of the fade so they stay out of layout, and only then is
                    // the outer listener told the splash is done.
                    splashImage.setVisibility(GONE);
                    captionView.setVisibility(GONE);
                    if (splashActionListener != null) {
                        splashActionListener.onSplashFinished();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // 3. 전환될 애니메이션 적용
            splashImage.startAnimation(animation);
            captionView.startAnimation(animation);
        }

        @Override
        public void onSwipeFinished() {
        }
    };
    /**
     * 스플래시 화면과 사용자 간 액션이 필요할 시 사용하는 Listener
     */
    private SplashActionListener splashActionListener = null;

    /**
     * 스플래시 종료를 통보받기 위한 외부 ActionListener
     */
    public interface SplashActionListener {
        void onSplashFinished();
    }

    /**
     * 생성자
     *
     * @param context 컨텍스트 객체
     * @param attrs   스플래시 화면 내 이미지 속성 객체
     */
    public EBSSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        /**
         * 스플래시 화면(+ 애니메이션)으로 전환을 위한 메소드 호출
         */
        initViews(context);
    }

    /**
     * 객체 생성시 호출되는 스플래시 화면(+ 애니메이션) 구성을 위한 메소드
     *
     * @param context 컨텍스트 객체
     */
    private void initViews(Context context) {
        // 1. 전달 받은 컨텍스트 객체 설정 및 레이아웃 생성
        this.context = context;
        // Attached to this layout, so the views are looked up among this view's own children.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ebs_splash_layout, this);

        // 2. 스플래시 화면에 사용될 객체 설정
        swipeView = (CircleSwipeView) view.findViewById(R.id.swipeView);
        frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
        splashImage = (ImageView) view.findViewById(R.id.splashImage);
        captionView = (TextView) view.findViewById(R.id.captionView);
        logoView = (ImageView) view.findViewById(R.id.logoView);

        // 3. 스플래쉬 동작을 처리하는 내부 동작 핸들러 설정
        swipeView.setUserActionListener(swipeListener);

        // The cast requires splash_loading to be an animation-list drawable; any other type throws
        // ClassCastException here.
        AnimationDrawable frames = (AnimationDrawable) getResources().getDrawable(R.drawable.splash_loading, null);

        // 스플래시 진행 화면 내 애니메이션 설정
        splashAnimation = new SplashAnimationDrawable(frames) {
            // Called at the end of every loading cycle. readyToSwipe is checked only here, so the
            // swipe starts at the end of the current cycle, not at the moment markReadyToSwipe is
            // called.
            @Override
            protected void onAnimationFinished() {
                // 전환 준비가 끝났으면 원형 전환 애니메이션 시작
                if (readyToSwipe) {
                    // The stop is posted, but the background swap inside it happens immediately,
                    // so the static frame is in place before the swipe is posted.
                    stopSplashAnimation();

                    // Center of the logo in parent coordinates; getX includes translation. x 100
                    // and width 201 give 100 + 100 = 200, because of integer division.
                    float x = splashImage.getX() + splashImage.getWidth() / 2;
                    float y = splashImage.getY() + splashImage.getHeight() / 2;

                    swipeView.beginSwipe((int) x, (int) y);
                } else {
                    /**
                     * 준비 전이면 로딩 애니메이션을 다시 재생
                     */
                    playSplashAnimation();
                }
            }
        };
        // 스플래시 화면 배경에 애니메이션 설정
        splashImage.setBackground(splashAnimation);
    }

    /**
     * 스플래시 화면 내 동작 수행 여부 애플리케이션 플래그 설정을 위한 메소드
     */
    public void markReadyToSwipe() {
        // Not reset anywhere here; once set, every later loading cycle end starts the swipe.
        readyToSwipe = true;
    }

    /**
     * 스플래시 화면 애니메이션 연속 동작을 위한 메소드
     */
    public void playSplashAnimation() {
        TaskScheduler.postMain(new Runnable() {
            @Override
            public void run() {
                // Stop then start, on the main thread, so this can be called from any thread.
                splashAnimation.stop();
                splashAnimation.start();
            }
        });
    }

    /**
     * 스플래시 화면 애니메이션 종료를 위한 메소드
     */
    public void stopSplashAnimation() {
        TaskScheduler.postMain(new Runnable() {
            @Override
            public void run() {
                splashAnimation.stop();
            }
        });
        // 애니메이션 종료 후 스플래시 화면 배경 이미지 설정
        splashImage.setBackgroundResource(R.drawable.loading_6);
    }

    /**
     * 스플래시 화면 내 동작 이벤트가 발생할 시 사용되는 ActionListener 등록을 위한 메소드
     *
     * @param splashActionListener 스플래시 화면 내 동작 시 전달 받게 되는 action Listener
     */
    public void setSplashActionListener(SplashActionListener splashActionListener) {
        this.splashActionListener = splashActionListener;
    }
}
